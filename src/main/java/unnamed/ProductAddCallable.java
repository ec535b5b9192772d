/*
 * Adds an empty row to a ProductDraft and refreshes its editor. Type 0 appends a blank Extra, and
 * any other type appends a blank IngredientGroup. In both cases the draft changes first, then
 * renderItemEditor redraws into the stored layout with the same callback, and finally that
 * callback runs, so it sees the updated draft.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.UrunlerActivity;

import java.util.ArrayList;
import java.util.List;

public final class ProductAddCallable implements Callable2 {
    public final Callable2 callback;
    public final byte callbackType;
    public final LinearLayout layout;
    public final ProductDraft listHolder;
    public final UrunlerActivity activity;

    public ProductAddCallable(ProductDraft productDraft, UrunlerActivity urunlerActivity, LinearLayout linearLayout, Callable2 callable2, byte b) {
        this.callbackType = b;
        this.listHolder = productDraft;
        this.activity = urunlerActivity;
        this.layout = linearLayout;
        this.callback = callable2;
    }

    @Override
    public final Object call() {
        byte b = this.callbackType;
        Callable2 callable2 = this.callback;
        Object obj = this.layout;
        UrunlerActivity urunlerActivity = this.activity;
        ProductDraft productDraft = this.listHolder;
        switch (b) {
            case 0:
                List list = UrunlerActivity.catalog;
                productDraft.extras.add(new Extra("", ""));
                urunlerActivity.renderItemEditor((LinearLayout) obj, productDraft, callable2);
                callable2.call();
                break;
            default:
                List list2 = UrunlerActivity.catalog;
                // A fresh ArrayList per group keeps the groups from sharing one item list.
                productDraft.groups.add(new IngredientGroup("", "", null, new ArrayList()));
                urunlerActivity.renderItemEditor((LinearLayout) obj, productDraft, callable2);
                callable2.call();
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }
}
