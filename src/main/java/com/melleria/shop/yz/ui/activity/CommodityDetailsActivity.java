/*
 * Shows one product's detail page as a single RecyclerView whose adapter holds the product, its
 * two newest comments, freight and topic, each filled in by a separate presenter callback followed
 * by a data refresh. initData reads the product id from the intent and starts the freight,
 * favorite-status (logged-in users only), product and comment requests. When the product arrives
 * its topic is fetched and the spec popup is built, so spec, add-to-cart and buy actions return
 * early until then. The chosen spec id, name, price and quantity live in activity fields written
 * by the popup and read when adding to cart or buying. Scrolling fades in a title bar and moves
 * the bold tab among goods, comments and description, and cart, buy and favorite actions send
 * logged-out users to WelcomeActivity first.
 */
package com.melleria.shop.yz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.BuyNowBean;
import com.melleria.shop.yz.entity.Card;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.entity.Comment;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.entity.FreightBean;
import com.melleria.shop.yz.entity.Topic;
import com.melleria.shop.yz.other.CartFrEvent;
import com.melleria.shop.yz.other.MainEvent;
import com.melleria.shop.yz.presenter.AddToCarPrensenter;
import com.melleria.shop.yz.presenter.BuyNowPresenter;
import com.melleria.shop.yz.presenter.CardsPresenter;
import com.melleria.shop.yz.presenter.CollectionPresenter;
import com.melleria.shop.yz.presenter.CommentPresenter;
import com.melleria.shop.yz.presenter.FindCollectionStausPresenter;
import com.melleria.shop.yz.presenter.FindCommdityPresenter;
import com.melleria.shop.yz.presenter.FindFreightPresenter;
import com.melleria.shop.yz.presenter.FindTopicPresenter;
import com.melleria.shop.yz.presenter.GetCardPrensenter;
import com.melleria.shop.yz.presenter.impl.AddToCarPrensenterImpl;
import com.melleria.shop.yz.presenter.impl.BuyNowPresenterImpl;
import com.melleria.shop.yz.presenter.impl.CardsPresenterImpl;
import com.melleria.shop.yz.presenter.impl.CollectionPresenterImpl;
import com.melleria.shop.yz.presenter.impl.CommentPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindCollectionStausPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindCommdityPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindFreightPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindTopicPresenterImpl;
import com.melleria.shop.yz.presenter.impl.GetCardPrensenterImpl;
import com.melleria.shop.yz.ui.adapter.CommodityDetailsAdapter;
import com.melleria.shop.yz.ui.popup.CardWindow;
import com.melleria.shop.yz.ui.popup.CartWindow;
import com.melleria.shop.yz.ui.popup.FareWindows;
import com.melleria.shop.yz.ui.widget.ImageLoader;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the View interface of each of the ten presenters, so every presenter built in
 * initData reports its results back to this activity.
 */
public class CommodityDetailsActivity extends BaseActivity
  implements FindCommdityPresenter.View, CommentPresenter.View, CollectionPresenter.View, FindCollectionStausPresenter.View, CardsPresenter.View, AddToCarPrensenter.View, GetCardPrensenter.View, FindFreightPresenter.View, BuyNowPresenter.View, FindTopicPresenter.View
{

    @BindView(R.id.ivToLike)
    ImageView ivToLike;

    @BindView(R.id.rcvCommodity)
    RecyclerView rcvCommodity;


    @BindView(R.id.tvGoods)
    TextView tvGoods;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.v)
    View v;

    @BindView(R.id.llBtn)
    RelativeLayout llBtn;

    CommodityDetailsAdapter commodityDetailsAdapter;

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    @BindView(R.id.rlBack2)
    RelativeLayout rlBack2;


    /**
     * Read from the "commodityId" extra; stays 0 when the extra is absent, and every request and
     * child screen uses this value.
     */
    int commodityId = 0;

    /**
     * Null until onFindSuccess calls initSpWindwos, which is why spec, cart and buy handlers
     * return early while commodity is still null.
     */
    BasePopupView popupView;

    CartWindow cartWindow;

    @Override
    protected int getViewId()
    {
        return R.layout.activity_commodity_details;
    }

    /**
     * Both overloads store the id under the "commodityId" key that initData reads back.
     */
    public static void startCommodityActivity(Activity context, int commdityId)
    {
        Intent intent =new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra("commodityId",commdityId);
        context.startActivity(intent);
    }

    public static void startCommodityActivity(Context context,int commdityId)
    {
        Intent intent =new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra("commodityId",commdityId);
        context.startActivity(intent);
    }


    FindCommdityPresenter findCommdityPresenter;

    CommentPresenter commentPresenter;

    CollectionPresenter collectionPresenter;

    FindCollectionStausPresenter findCollectionStausPresenter;

    CardsPresenter cardsPresenter;

    AddToCarPrensenter addToCarPrensenter;

    GetCardPrensenter getCardPrensenter;

    FindFreightPresenter findFreightPresenter;

    FreightBean freightBean;

    BuyNowPresenter buyNowPresenter;

    FindTopicPresenter findTopicPresenter;

    @Override
    protected void initData()
    {
        commodityId = getIntent().getIntExtra("commodityId",0);
        findCommdityPresenter = new FindCommdityPresenterImpl(this);
        commentPresenter = new CommentPresenterImpl(this);
        collectionPresenter = new CollectionPresenterImpl(this);
        findCollectionStausPresenter = new FindCollectionStausPresenterImpl(this);
        cardsPresenter= new CardsPresenterImpl(this);
        addToCarPrensenter = new AddToCarPrensenterImpl(this);
        getCardPrensenter = new GetCardPrensenterImpl(this);
        findFreightPresenter = new FindFreightPresenterImpl(this);
        buyNowPresenter = new BuyNowPresenterImpl(this);
        findTopicPresenter = new FindTopicPresenterImpl(this);

        //先查找运费
        findFreightPresenter.findFreight(false);

        //查询当前商品是否被收藏
        if (getLoginStatus())
        {
            // Skipped for logged-out users, so the heart icon stays unselected for them.
            findCollectionStausPresenter.findCollectionStatus(commodityId);
        }

       //查找商品信息
        findCommdityPresenter.findByCommdityById(commodityId);
        //查找评论
        Map<String,String> map = new HashMap<>();
        // Asks for the two newest comments for this product, sorted by creation date in descending
        // order, for the comment row.
        map.put("commodityId",commodityId+"");
        map.put("size","2");
        map.put("sort","createDate,desc");
        commentPresenter.findByCommodityId(map);

        // The adapter is created here, so initListener, which dereferences it, must run after
        // initData.
        rcvCommodity.setAdapter(commodityDetailsAdapter = new CommodityDetailsAdapter(this,this));
        rcvCommodity.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    protected void initWidget()
    {
        textViewModel(0);
    }

    @Override
    protected void initListener()
    {

        commodityDetailsAdapter.setCommodityListener(new CommodityDetailsAdapter.CommodityListener()
        {


            @Override
            public void onClickSPItem()
            {
                //规格
                if (commodity == null)return;
                // popupView is set here because onFindSuccess assigns commodity just before it
                // calls initSpWindwos.
                popupView.show();
            }

            @Override
            public void onClickTopicItem(int topicId,String titleName)
            {
                //专题
                Intent intent = new Intent(getContext(),CommoditysActivity.class);
                intent.putExtra("topicId",topicId);
                intent.putExtra("titleName",titleName);
                startActivity(intent);
            }

            @Override
            public void onClickCommentItem()
            {
                //评论
                Intent intent = new Intent(getContext(),CommentsActivity.class);
                intent.putExtra("commodityId",commodityId);
                startActivity(intent);
            }

            @Override
            public void onClickCardItem()
            {
                //卡
                cardsPresenter.findCards(commodityId);
            }

            @Override
            public void onCLickFareItem()
            {
                //运费
                findFreightPresenter.findFreight(true);
            }

            @Override
            public void onPhotoClick(ImageView imageView, int pos, List<Object> list)
            {
                // Opens a full-screen viewer over the clicked image, starting at pos within list,
                // and loads pictures with ImageLoader.
                new XPopup.Builder(getContext())
                        .asImageViewer(imageView, pos, list, true,
                                -1, -1, -1, false,
                                new OnSrcViewUpdateListener()
                                {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position)
                                    {

                                    }
                                }, new ImageLoader())
                        .show();
            }
        });

        // Toggles between the fading title bar and the plain back button based on how far the list
        // has scrolled.
        rcvCommodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager
                                = (LinearLayoutManager) layoutManager;
                        linearLayoutManager.findFirstVisibleItemPosition();
                        // count is the vertical scroll offset read from the list. Its value is
                        // used directly as the title background alpha, capped at 255. For example,
                        // after 100px down the alpha is 100, and past 255px the bar is fully
                        // opaque. At count <= 0 the plain back button rlBack2 shows instead.
                        count = recyclerView.computeVerticalScrollOffset();
                        if (count > 0) {
                            rlTitle.setVisibility(View.VISIBLE);
                            rlBack2.setVisibility(View.GONE);
                            if (count <= 255) {
                                rlTitle.getBackground().mutate().setAlpha(count);

                            } else {
                                rlTitle.getBackground().mutate().setAlpha(255);

                            }
                        } else {
                            rlTitle.setVisibility(View.GONE);
                            rlBack2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Whenever the scroll state changes, the tab matching the first visible row is bolded,
        // e.g. first visible row 1 bolds tvComment.
        rcvCommodity.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    //获取第一个可见item的位置
                    int offset=((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // Positions above 2 reset the old tab without bolding a new one (see
                    // textViewModel).
                    textViewModel(offset);
                }
            }
        });




    }


    private void initSpWindwos()
    {

        // The popup is rebuilt with the loaded commodity on every onFindSuccess, and it writes the
        // chosen spec and quantity back into this activity's fields.
        popupView = new XPopup.Builder(getContext()).atView(v).asCustom(cartWindow = new CartWindow(getContext(), commodity, new CartWindow.OnSPClickListener()
        {
            @Override
            public void onSelectedNum(int num)
            {
               CommodityDetailsActivity.this.num = num;
               if (commodityDetailsAdapter !=null)
               {
                   // Rewrites the spec row label in row 0; e.g. spName "Red" and num 3 yields
                   // "已选Red 3件".
                   commodityDetailsAdapter.setSpName("已选" + spName + " " + CommodityDetailsActivity.this.num + "件");
                   commodityDetailsAdapter.notifyItemChanged(0);
               }
            }

            @Override
            public void onSelectedSp(int targetId,String name,double salePrice)
            {
                // Records the chosen spec for the cart and buy requests and shows its sale price
                // in row 0.
                specId =targetId;
                spName = name;
                priceSale = salePrice;
                if (commodityDetailsAdapter !=null)
                {
                    commodityDetailsAdapter.setSpName("已选" + spName + " " + num + "件");
                    commodityDetailsAdapter.setPriceSale(priceSale);
                    commodityDetailsAdapter.notifyItemChanged(0);
                }

            }
        })) ;



    }



    /**
     * -1 means no spec has been chosen yet; the cart and buy handlers open the spec popup while it
     * stays -1.
     */
    int specId = -1;

    String spName = "";
    /**
     * Quantity sent as commoditySum; starts at 1 until the popup reports another value.
     */
    int num = 1;
    double priceSale = 0;
    Commodity commodity ;

    /**
     * Every action that changes user data or opens the cart checks getLoginStatus first and sends
     * logged-out users to WelcomeActivity.
     */
    @OnClick({R.id.rlBack2, R.id.rlBack, R.id.tvAddCar, R.id.tvBuyNow, R.id.tvGoods, R.id.tvComment, R.id.tvDesc, R.id.rlToLike, R.id.rlToCar})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rlBack:
            case R.id.rlBack2:
                finish();
                break;
            case R.id.tvAddCar:
                if (!getLoginStatus())
                {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                //商品信息未加载时规格弹窗尚未创建
                if (commodity == null)return;

                // With no spec chosen, the first tap only opens the spec picker.
                if (specId == -1)
                {
                    //未选规格，先弹出规格选择
                    popupView.show();
                }
                else
                {
                    // Once a spec is chosen, a tap while the popup is hidden just reopens it, and
                    // the cart request is sent only while the popup is showing.
                    if (popupView.isShow())
                    {
                        //加入购物车
                        LogUtil.d("-------------"+commodityId+"--------------------"+specId+"-----------------"+num+"-------------------------");
                        // The add-to-cart request sends string values; the buy-now request below
                        // sends raw int values.
                        Map<String,String> map = new HashMap<>();
                        map.put("commodityId",commodityId+"");
                        map.put("specId",specId +"");
                        map.put("commoditySum",num +"");
                        addToCarPrensenter.addCar(map);
                    }
                    else
                    {
                        popupView.show();
                    }
                }

                break;
            case R.id.tvBuyNow:
                if (!getLoginStatus())
                {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                //立即购买
                if (commodity == null)return;

                // Buying needs both a chosen spec and a visible popup; otherwise the popup is
                // shown so the user can confirm spec and quantity.
                if (specId != -1 && popupView.isShow())
                {
                    //购买
                    Map<String,Object> map = new HashMap<>();
                    map.put("commodityId",commodityId);
                    map.put("specId",specId);
                    map.put("commoditySum",num);
                    buyNowPresenter.buyNow(map);
                }
                else
                {
                    popupView.show();
                }
                break;
            case R.id.tvGoods:
                rcvCommodity.scrollToPosition(0);
                textViewModel(0);
                // Resets the stored offset along with the jump to the top row; onScrolled
                // overwrites it on the next scroll.
                count = 0;
                break;
            case R.id.tvComment:
                rcvCommodity.scrollToPosition(1);
                textViewModel(1);
                break;
            case R.id.tvDesc:
                rcvCommodity.scrollToPosition(2);
                textViewModel(2);
                break;
            case R.id.rlToLike:
                if (!getLoginStatus())
                {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                //喜欢
                collectionPresenter.addOrCancel(commodityId);
                break;
            case R.id.rlToCar:
                //去购物车
                if (!getLoginStatus())
                {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                MainEvent mainEvent = new MainEvent();
                // Posts a MainEvent with id 13002 to subscribers, then closes the search and
                // product-list screens and this one.
                mainEvent.setEventId(13002);
                EventBus.getDefault().post(mainEvent);
                ActivityManagerUtils.getInstance().finishActivityclass(SearchActivity.class);
                ActivityManagerUtils.getInstance().finishActivityclass(CommoditysActivity.class);
                finish();
                break;
        }
    }

    /**
     * Last vertical scroll offset in pixels, set in onScrolled.
     */
    int count = 0;

    /**
     * The currently bolded tab, kept so the next call can restore it to 14sp plain text.
     */
    TextView tv;

    /**
     * Maps list position 0, 1 or 2 to the goods, comment or description tab, enlarging it to 18sp
     * bold after resetting the previous one.
     */
    public void textViewModel(int pos)
    {
        if (tv !=null)
        {
            TextPaint paint = tv.getPaint();
            tv.setTextSize(14);
            paint.setFakeBoldText(false);
        }

        switch (pos)
        {
            case 0:
                tvGoods.getPaint().setFakeBoldText(true);
                tvGoods.setTextSize(18);
                tv = tvGoods;
                break;
            case 1:
                tvComment.getPaint().setFakeBoldText(true);
                tvComment.setTextSize(18);
                tv = tvComment;
                break;
            case 2:
                tvDesc.getPaint().setFakeBoldText(true);
                tvDesc.setTextSize(18);
                tv = tvDesc;
                break;

                // Any other position leaves every tab plain while tv still points at the old one,
                // so the next call resets it again harmlessly.
                default:
                    break;
        }

    }


    @Override
    public void onFindSuccess(Commodity commodity)
    {
        this.commodity = commodity;
        commodityDetailsAdapter.setCommodity(commodity);
        commodityDetailsAdapter.notifyDataSetChanged();

        // A topicId of 0 means the product has no topic, so no topic request is made.
        if (commodity.getTopicId() !=0)
        {
            //查找专题商品
            findTopicPresenter.findTopic(commodity.getTopicId());
        }

        // Built only now because CartWindow needs the loaded commodity.
        initSpWindwos();
    }

    @Override
    public void onFindFailed(String error)
    {
        CustomToast.makeText(error);
    }

    @Override
    public void onCommentSuccess(Comment comment,boolean isCommodity)
    {
        // The comment list is never updated in onCommentFailed, so the comment row keeps whatever
        // it had.
        commodityDetailsAdapter.setComment(comment);
        commodityDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentFailed(String error)
    {
    }

    /**
     * After a successful favorite toggle the status is fetched again, so the heart icon shows the
     * server's value rather than a local flip.
     */
    @Override
    public void onSuccess()
    {
        //收藏查询
        findCollectionStausPresenter.findCollectionStatus(commodityId);
    }

    @Override
    public void onFindCollectionStatus(boolean status)
    {
        // Selected state drives the heart drawable: true shows the product as favorited.
        ivToLike.setSelected(status);
    }

    @Override
    public void onSuccess(Card card) {
        List<CardBean> dataBeans = card.getData();

        // An empty or missing card list shows a toast instead of the popup.
        if (!TextHelp.arrayIsNull(dataBeans))
        {
            XPopup.Builder builder = new XPopup.Builder(getContext()).atView(v);

            CardWindow cardWindow = new CardWindow(getContext(),dataBeans);

            builder.asCustom(cardWindow).show();

            // The listener is set after show(); pos indexes the same dataBeans list the popup was
            // built from.
            cardWindow.setOnItemClick(new CardWindow.OnItemClick()
            {
                @Override
                public void onItemClick(int pos)
                {
                    CardBean cardBean = dataBeans.get(pos);
                    Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                    intent.putExtra("cardId",cardBean.getId());
                    startActivity(intent);
                }
            });
        }
        else
        {
            //没有购物卡
            CustomToast.makeText("无购物卡");
        }
    }

    @Override
    public void onFailed(String error)
    {
        CustomToast.makeText(error);
    }

    @Override
    public void onAddCarSuccess()
    {
        // Tells the cart screen's subscribers, through an event with id 636, that the cart
        // changed.
        CartFrEvent cartFrEvent = CartFrEvent.getInstance(636);
        EventBus.getDefault().post(cartFrEvent);
        CustomToast.makeText("添加成功");
    }

    @Override
    public void onAddCardFailed(String error)
    {
        CustomToast.makeText(error);
    }

    @Override
    public void onGetCardSuccess()
    {
        CustomToast.makeText("领取成功");
    }

    @Override
    public void onGetCardFailed(String error)
    {
        CustomToast.makeText(error);
    }


    @Override
    public void onFindFreightSuccess(FreightBean freightBean, boolean isFare)
    {
        // freightBean is kept only when the list is non-empty; an empty list leaves the previous
        // value and shows a toast.
        if (!TextHelp.arrayIsNull(freightBean.getFreightList()))
        {
            this.freightBean = freightBean;
            // isFare mirrors the argument to findFreight: true from the fare row click, false from
            // initData.
            if (isFare)
            {
                //去弹出邮费
                new XPopup.Builder(getContext()).atView(v).asCustom(new FareWindows(getContext(),freightBean)).show();
            }
            else
            {

                commodityDetailsAdapter.setFreightBean(freightBean);
                commodityDetailsAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            CustomToast.makeText("暂无运费信息");
        }
    }

    @Override
    public void onFindFreightFailed(String error)
    {
        CustomToast.makeText(error);
    }

    @Override
    public void onCreateBuyOrderSuccess(BuyNowBean buyNowBean)
    {
        // Nothing happens when the order comes back with no cart items.
        if (!TextHelp.isNull(buyNowBean.getCartRespDtoList()))
        {
            List<Cart.DataBean> cartDataBeans = new ArrayList<>();
            List<Cart.DataBean> cartDataBeanList = buyNowBean.getCartRespDtoList();
            for (Cart.DataBean cartDataBean :cartDataBeanList)
            {
                // When the response has cart topics, the first one is attached to every item; e.g.
                // three items and two topics give all three the first topic.
                if (!TextHelp.isNull(buyNowBean.getCartTopic()))
                    cartDataBean.setCartTopic(buyNowBean.getCartTopic().get(0));
                 cartDataBeans.add(cartDataBean);
            }

            //跳转
            //付款
            Intent intent = new Intent(getContext(),ConfirmOrderActivity.class);
            // ConfirmOrderActivity receives the items as a Gson JSON string, with "who" set to
            // "buyNow" to name the source screen.
            intent.putExtra("order",new Gson().toJson(cartDataBeans));
            intent.putExtra("who","buyNow");
            startActivity(intent);
        }

    }

    @Override
    public void onCreateBuyOrderFailed(String error)
    {
        CustomToast.makeText(error);
    }

    @Override
    public void onFindTopicSuccess(Topic topic)
    {
        // The topic row is filled only when the product had a non-zero topicId.
        commodityDetailsAdapter.setTopic(topic);
        commodityDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindTopicFalied(String error)
    {
        CustomToast.makeText(error);
    }
}
