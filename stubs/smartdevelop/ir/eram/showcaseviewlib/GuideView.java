// Stand-in for the showcase GuideView library (the library is not served). show() lays a dimmed
// layer over the activity's content with the title and text beside the target view; a tap on it
// removes it and calls the GuideListener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    private final View target;
    private final GuideListener guideListener;
    private final LinearLayout message;

    private GuideView(Builder builder) {
        super(builder.context);
        target = builder.targetView;
        guideListener = builder.guideListener;
        // This is a flat dim over everything, unlike the library, which leaves the target clear
        // and draws an indicator line from it to the message.
        setBackgroundColor(0x99000000);
        message = new LinearLayout(builder.context);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        message.setPadding(padding, padding, padding, padding);
        message.addView(text(builder.title, builder.titleTextSize));
        message.addView(text(builder.contentText, builder.contentTextSize));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // DismissType.anywhere: a tap on any part of the layer dismisses it.
        setOnClickListener(v -> dismiss());
    }

    private TextView text(String value, int textSizeSp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return view;
    }

    /** Adds the guide over the activity's content, next to the target. */
    public void show() {
        // The guide is added to the content view at once, unlike the library, which adds it to the
        // window's decor view and fades it in.
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        if (target != null) {
            int[] targetAt = new int[2];
            int[] contentAt = new int[2];
            target.getLocationInWindow(targetAt);
            content.getLocationInWindow(contentAt);
            int top = targetAt[1] - contentAt[1];
            LayoutParams params = (LayoutParams) message.getLayoutParams();
            if (top + target.getHeight() / 2 < content.getHeight() / 2) {
                params.topMargin = top + target.getHeight();
            } else {
                params.gravity = android.view.Gravity.BOTTOM;
                params.bottomMargin = Math.max(0, content.getHeight() - top);
            }
            params.leftMargin = Math.max(0, targetAt[0] - contentAt[0]);
        }
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (guideListener != null) {
            guideListener.onDismiss();
        }
    }

    /**
     * This builder lacks the library's typeface, content span and indicator settings.
     */
    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private int titleTextSize = 20;
        private int contentTextSize = 14;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** Only Gravity.auto exists. */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /** Only DismissType.anywhere exists. */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            guideListener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
