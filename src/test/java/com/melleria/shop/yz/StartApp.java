package com.melleria.shop.yz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from its LAUNCHER activity against the stand-in
 * server, performs the steps given in -Dsteps, prints the top screen's view tree and writes it as a PNG.
 * Steps, comma separated: click:ID[#n], tap:TEXT, type:ID=TEXT, back, wait:MS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.start();
        String steps = System.getProperty("steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            switch (kv[0]) {
                case "click":
                    String[] idn = arg.split("#");
                    app.click(idn[0], idn.length > 1 ? Integer.parseInt(idn[1]) : 0);
                    break;
                case "tap":
                    app.tap(arg);
                    break;
                case "type":
                    app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.waitFor(Long.parseLong(arg));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println("after " + step + ": " + app.top().getClass().getSimpleName());
        }
        System.out.println(app.dump());
        String png = System.getProperty("png", "target/screen.png");
        app.png(png);
        System.out.println("screen written to " + png + "; latest toast: " + AppDriver.toast());
    }
}
