package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view, which is not rebuilt: once loaded it shows a plain
 * placeholder of its size.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        // Nothing is fetched, unlike the SDK: the request is only stored so onDraw paints a grey
        // "Ad" placeholder.
        this.request = request;
        invalidate();
    }

    /** The request of the last load, or null. */
    public AdRequest getRequest() {
        return request;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : (int) (adSize.width * density),
                adSize == null ? 0 : (int) (adSize.height * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (request == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
