/*
 * Pairs an image name with a code string in a small mutable holder.
 */
package com.melleria.shop.yz.entity;

public class JBarBean  {
    private String imageName;
    private String jbarcode;

    /**
     * This is the only constructor, so every instance needs both values up front; neither is
     * checked for null.
     */
    public JBarBean(String imageName, String jbarcode) {
        this.imageName = imageName;
        this.jbarcode = jbarcode;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getJbarcode() {
        return jbarcode;
    }

    public void setJbarcode(String jbarcode) {
        this.jbarcode = jbarcode;
    }

}
