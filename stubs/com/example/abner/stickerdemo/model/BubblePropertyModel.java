// Stand-in for the sticker demo library's BubblePropertyModel: a text bubble's placement and text.
package com.example.abner.stickerdemo.model;

public class BubblePropertyModel {
    // Centre in view pixels, scale, rotation in degrees (the views do not rotate: 0).
    public float xLocation, yLocation, scaling, degree;
    public String text;
}
