// Stand-in for the sticker demo library's StickerPropertyModel: a sticker's placement.
package com.example.abner.stickerdemo.model;

public class StickerPropertyModel {
    // Centre in view pixels, scale, rotation in degrees (the views do not rotate: 0).
    public float xLocation, yLocation, scaling, degree;
}
