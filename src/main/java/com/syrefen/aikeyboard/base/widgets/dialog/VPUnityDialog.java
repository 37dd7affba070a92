/*
 * Shows builder-configured dialogs whose builder caches a single dialog instance: build() and
 * show() return the same dialog until the builder's dismiss() clears it. In onCreate the dialog
 * either uses the builder's customView as its entire content when hasLayout is set, or inflates a
 * layout and passes itself and the builder to a SteamDialogController2 to fill the views. show()
 * first shows the window, then anchors it at the bottom or center, with an optional width, side
 * padding and background.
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

public class VPUnityDialog extends Dialog {
    /**
     * Assigned only on the path where hasLayout is false, and stays null when hasLayout is true.
     */
    View contentView;
    FrameLayout customFrame;
    TextView title, subTitle, mainButton, cancelBtn, help;
    LinearLayout mainBottom;
    final Builder mBuilder;

    public VPUnityDialog(Builder builder) {
        // A style of 0 falls back to the SteamDialog theme.
        super(builder.context, builder.style != 0 ? builder.style : R.style.SteamDialog);
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SteamDialogController2 controller = new SteamDialogController2();
        // A builder shown again after dismiss() reuses its customView: take it out of the old
        // dialog.
        if (mBuilder.customView != null && mBuilder.customView.getParent() != null) {
            ((ViewGroup) mBuilder.customView.getParent()).removeView(mBuilder.customView);
        }
        // With hasLayout set, customView supplies the whole content and the controller is not used
        // at all.
        if (mBuilder.hasLayout) {
            setContentView(mBuilder.customView);
        } else {
            // A nonzero style picks the share layout; otherwise the controller supplies the layout
            // id. contentView comes from the layout's root view.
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
     * Works only after onCreate has run on the path without hasLayout, the only path that sets
     * contentView.
     */
    public void setDialogBkColor(int color) {
        contentView.setBackgroundColor(color);
    }

    @Override
    public void show() {
        // The window is shown first in both branches, and the attributes set afterwards replace
        // those that show() applied.
        super.show();
        // Any nonzero gravity gives the bottom-anchored, full-width layout. Only horizontal
        // padding is applied here.
        if (0 != mBuilder.gravity) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            if(mBuilder.width>0) {
                params.height = mBuilder.width;
            }else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            getWindow().getDecorView().setPadding(mBuilder.widthPadding, 0, mBuilder.widthPadding, 0);
            getWindow().setAttributes(params);
        } else {
            // In centered mode the width defaults to full screen, and a positive width replaces
            // it. For example, width(600) gives a 600-pixel-wide window at content height.
            int width =WindowManager.LayoutParams.MATCH_PARENT;
            if(mBuilder.width>0) {
                width =  mBuilder.width;
            }
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // A background drawable is applied only in centered mode, and only for a positive
            // resource id.
            if(mBuilder.bgRes>0)
            getWindow().setBackgroundDrawableResource(mBuilder.bgRes);
        }
    }

    public static class Builder {

        Context context;
        String title, mainBtnText, cancelBtnText, helpText;
        CharSequence subTitle;
        int style;
        int gravity;
        int widthPadding;
        int width;
        int bgRes;
        int builderType;
        View customView;
        boolean hasLayout;
        OnMainButtonListener onMainButtonListener;
        OnCancelButtonListener onCancelButtonListener;
        OnHelpButtonListener onHelpButtonListener;
        /**
         * Caches the one dialog made by build() or show(); dismiss() clears it.
         */
        VPUnityDialog dialog;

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

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder width(int dialogWidth) {
            this.width = dialogWidth;
            return this;
        }
        public Builder widthPadding(int padding) {
            this.widthPadding = padding;
            return this;
        }
        public Builder background(int bg) {
            this.bgRes = bg;
            return this;
        }
        public Builder hasLayout(boolean has) {
            this.hasLayout = has;
            return this;
        }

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
            this.builderType = SteamDialogController2.TYPE_ONE_BUTTON;
            return this;
        }

        public Builder cancelButton(String btn) {
            this.cancelBtnText = btn;
            this.builderType = SteamDialogController2.TYPE_TWO_BUTTON;
            return this;
        }

        public Builder mainButton(int btn) {
            this.mainBtnText = context.getString(btn);
            this.builderType = SteamDialogController2.TYPE_ONE_BUTTON;
            return this;
        }

        public Builder subTitle(CharSequence title) {
            this.subTitle = title;
            return this;
        }

        public Builder subTitle(int title) {
            this.subTitle = context.getString(title);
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
         * Returns the cached dialog when there is one. The theme and the layout chosen in onCreate
         * are therefore fixed by the first build, whatever the builder is set to later.
         */
        public VPUnityDialog build() {
            if (dialog == null) {
                dialog = new VPUnityDialog(this);
            }
            return dialog;
        }

        /**
         * Uses the same cache as build(), so calling show() twice shows the same dialog instance.
         */
        public VPUnityDialog show() {
            if (dialog == null)
                dialog = new VPUnityDialog(this);
            dialog.show();
            return dialog;
        }

        /**
         * Clears the cache only while the dialog is showing. A built dialog that was never shown,
         * or one closed some other way, stays cached and is returned again by build() and show().
         */
        public void dismiss() {
            if (dialog != null) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                    dialog = null;
                }
            }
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
