/*
 * Holds one custom permission name as a constant for code to reference.
 */
package com.melleria.shop.yz;

public final class Manifest {
    public static final class permission {
        public static final String yz = "getui.permission.GetuiService.com.melleria.shop.yz";
    }
}
