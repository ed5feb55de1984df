/*
 * Result callbacks for a permission request, split into granted and denied lists.
 */
package com.melleria.shop.yz.util.permission;

import java.util.List;

/**
 * 运行时权限申请结果。
 */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
