/*
 * Builds configurable dialogs. The nested Builder gathers texts, colors, text sizes, click
 * listeners, a theme and an optional custom layout, and build() wraps them in a new VDialog that
 * keeps the builder as its configuration. When the platform calls onCreate, the dialog picks its
 * content layout and hands itself and the builder to a SteamDialogController to fill in the views.
 * show() then sizes and places the window in one of three ways, chosen by the builder's style and
 * gravity. Every build() call makes a fresh dialog, so one builder may back several dialogs in
 * turn.
 */
package com.syrefen.aikeyboard.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrefen.aikeyboard.R;

public class VDialog extends Dialog {
    public FrameLayout customFrame;
    public TextView title, subTitle, mainButton, cancelBtn, content;
    public LinearLayout mainBottom;
    /**
     * Set in onCreate to the view with id root in whichever layout was chosen. Of the view fields,
     * this is the only one this class assigns, and it stays null until onCreate runs.
     */
    public View contentView;
    /**
     * Passed to the controller in onCreate and read again by show(). Builder changes made after
     * build() but before show() therefore still reach the window placement, though not the theme
     * chosen in the constructor.
     */
    final Builder mBuilder;

    public VDialog(Builder builder) {
        // A style of 0 means none was set, so the default VDialog theme is used. The same nonzero
        // style also switches onCreate to the share layout, and for Dialog_Fullscreen2 it switches
        // show() to full screen.
        super(builder.context, builder.style != 0 ? builder.style : R.style.VDialog);
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SteamDialogController controller = new SteamDialogController();
        // A builder shown again reuses its views: take them out of the earlier dialog.
        for (View reused : new View[]{mBuilder.inflateLayoutView, mBuilder.customView}) {
            if (reused != null && reused.getParent() != null) ((ViewGroup) reused.getParent()).removeView(reused);
        }
        // Layout precedence is a supplied view, then a layout id, then the default. Both custom
        // branches go through inflateCustomLayout and only the default branch through inflateView.
        if (null != mBuilder.inflateLayoutView) {
            setContentView(mBuilder.inflateLayoutView);
            contentView = findViewById(R.id.root);
            controller.inflateCustomLayout(this, mBuilder);
        } else if (0 != mBuilder.inflateLayoutViewId) {
            setContentView(mBuilder.inflateLayoutViewId);
            contentView = findViewById(R.id.root);
            controller.inflateCustomLayout(this, mBuilder);
        } else {
            // With an explicit style the fixed share layout is used; otherwise the controller
            // supplies the layout id. In every branch the layout must contain a view with id root,
            // or contentView ends up null.
            setContentView(mBuilder.style != 0 ? R.layout.dialog_share_custom : controller.getInflateLayoutView());
            contentView = findViewById(R.id.root);
            controller.inflateView(this, mBuilder);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Needs onCreate to have run and the layout to hold a root view, since contentView is null
     * otherwise.
     */
    public void setDialogBkColor(int color) {
        contentView.setBackgroundColor(color);
    }

    @Override
    public void show() {
        // Style Dialog_Fullscreen2 takes precedence over gravity. The window becomes a sub-panel
        // covering the whole screen, and no decor padding is set.
        if (mBuilder.style == R.style.Dialog_Fullscreen2) {
            // The window type has to be set before super.show() adds the window, while flags and
            // size are applied after it.
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
            super.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            // Any nonzero gravity, not only Gravity.BOTTOM, selects this bottom-anchored,
            // full-width branch. For example, gravity(Gravity.TOP) still places the dialog at the
            // bottom.
            if (0 != mBuilder.gravity) {
                super.show();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Padding on the decor view insets the content: widthPadding on left and right,
                // heightPadding on top and bottom. Both default to 0.
                getWindow().getDecorView().setPadding(mBuilder.widthPadding, mBuilder.heightPadding, mBuilder.widthPadding, mBuilder.heightPadding);
                getWindow().setAttributes(params);
            } else {
                // Gravity 0, the default, centers the dialog at full width and content height.
                super.show();
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                getWindow().getDecorView().setPadding(mBuilder.widthPadding, mBuilder.heightPadding, mBuilder.widthPadding, mBuilder.heightPadding);
            }
        }


    }

    public static class Builder {

        Context context;
        String title, mainBtnText, cancelBtnText, helpText;
        float subTitleSize, subContentSize, mainButtonSize, cancelButtonSize;
        int cancelButtonColor, mainButtonColor, subContentColor, subTitleColor;
        CharSequence subTitle, content;
        /**
         * Defaults to true when canCancle is never called.
         */
        boolean canCancle = true;
        int style;
        int gravity;
        int heightPadding;
        int widthPadding;
        /**
         * Holds the controller's layout type. mainButton sets one-button, cancelButton sets
         * two-button, and builderType sets any value directly, so the last of these calls wins.
         * For example, cancelButton("No").mainButton("Yes") ends as one-button.
         */
        int builderType;
        View customView;
        OnMainButtonListener onMainButtonListener;
        OnCancelButtonListener onCancelButtonListener;
        OnHelpButtonListener onHelpButtonListener;
        View inflateLayoutView;
        int inflateLayoutViewId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder widthPadding(int padding) {
            this.widthPadding = padding;
            return this;
        }

        public Builder heightPadding(int padding) {
            this.heightPadding = padding;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder canCancle(boolean can) {
            this.canCancle = can;
            return this;
        }

        /**
         * The int overloads resolve string resource ids through context at call time, so the
         * context must be set and the id valid when they are called.
         */
        public Builder title(int title) {
            this.title = context.getString(title);
            return this;
        }


        public Builder help(String help) {
            this.helpText = help;
            return this;
        }

        public Builder mainButton(String btn) {
            this.mainBtnText = btn;
            this.builderType = SteamDialogController.TYPE_ONE_BUTTON;
            return this;
        }

        public Builder cancelButton(String btn) {
            this.cancelBtnText = btn;
            this.builderType = SteamDialogController.TYPE_TWO_BUTTON;
            return this;
        }

        public Builder cancelButton(int btn) {
            this.cancelBtnText = context.getString(btn);
            this.builderType = SteamDialogController.TYPE_TWO_BUTTON;
            return this;
        }

        public Builder mainButton(int btn) {
            this.mainBtnText = context.getString(btn);
            this.builderType = SteamDialogController.TYPE_ONE_BUTTON;
            return this;
        }

        public Builder cancelButtonColor(int color) {
            this.cancelButtonColor = color;
            return this;
        }

        public Builder cancelButtonSize(float textSize) {
            this.cancelButtonSize = textSize;
            return this;
        }

        public Builder mainButtonColor(int color) {
            this.mainButtonColor = color;
            return this;
        }

        public Builder mainButtonSize(float textSize) {
            this.mainButtonSize = textSize;
            return this;
        }

        public Builder subTitleColor(int color) {
            this.subTitleColor = color;
            return this;
        }

        public Builder subContentColor(int color) {
            this.subContentColor = color;
            return this;
        }

        public Builder subTitleSize(float textSize) {
            this.subTitleSize = textSize;
            return this;
        }

        public Builder subContentSize(float textSize) {
            this.subContentSize = textSize;
            return this;
        }

        public Builder subTitle(CharSequence title) {
            this.subTitle = title;
            return this;
        }

        public Builder subContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder subTitle(int title) {
            this.subTitle = context.getString(title);
            return this;
        }

        public Builder subContent(int content) {
            this.content = context.getString(content);
            return this;
        }

        public Builder builderType(int type) {
            this.builderType = type;
            return this;
        }

        public Builder customView(View view) {
            this.customView = view;
            return this;
        }

        public Builder inflateLayoutViewId(int layoutId) {
            this.inflateLayoutViewId = layoutId;
            return this;
        }

        public Builder inflateLayoutView(View layout) {
            this.inflateLayoutView = layout;
            return this;
        }

        public Builder onMainButtonClick(OnMainButtonListener listener) {
            this.onMainButtonListener = listener;
            return this;
        }

        public Builder onHelpClick(OnHelpButtonListener listener) {
            this.onHelpButtonListener = listener;
            return this;
        }

        public Builder onCancelClick(OnCancelButtonListener listener) {
            this.onCancelButtonListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog; nothing is cached in the builder.
         */
        public VDialog build() {
            return new VDialog(this);
        }

        /**
         * Shorthand for build() then show(). It returns the dialog so the caller can keep and
         * dismiss it.
         */
        public VDialog show() {
            VDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public interface OnMainButtonListener {
        void onMainButtonClicked();
    }

    public interface OnCancelButtonListener {
        void onCancelClicked();
    }

    public interface OnHelpButtonListener {
        void onHelpClicked();
    }
}
