package k1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view, which is not rebuilt: once loaded it shows a plain
 * placeholder of its size.
 */
public class i_2 extends View {

    private h_2 adSize;
    private String adUnitId;
    private g_2 request;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public h_2 getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads an ad for the request. */
    public void b(g_2 request) {
        this.request = request;
        invalidate();
    }

    /** The request of the last load, or null. */
    public g_2 getRequest() {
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
