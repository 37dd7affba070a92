/*
 * Binds a VDialog's content view to the settings held in its builder: views are looked up by id,
 * filled with text, colours, sizes and the optional custom view, and wired to the builder's click
 * listeners. inflateView drives the standard layout and uses builderType to show zero, one or two
 * buttons before running the init helpers. inflateCustomLayout serves layouts that may lack some
 * views: it skips the button-type switch and parses subtitle and content as HTML. Both read the
 * dialog's contentView and mBuilder, so those must be set before either is called.
 */
package com.syrefen.aikeyboard.base.widgets.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.syrefen.aikeyboard.R;

public class SteamDialogController {

    public static final int TYPE_NO_BUTTON = 0;
    public static final int TYPE_ONE_BUTTON = 1;
    public static final int TYPE_TWO_BUTTON = 2;

    public void inflateView(final VDialog dialog, VDialog.Builder builder) {

        View view = dialog.contentView;

        dialog.customFrame = view.findViewById(R.id.customFrame);
        dialog.title = view.findViewById(R.id.title);
        dialog.content = view.findViewById(R.id.content);
        dialog.subTitle = view.findViewById(R.id.subtitle);
        dialog.cancelBtn = view.findViewById(R.id.cancelBtn);
        dialog.mainBottom = view.findViewById(R.id.ll_bottom);
        dialog.mainButton = view.findViewById(R.id.compareBtn);

        // Only the three TYPE_ values are handled; any other builderType leaves the bottom bar as
        // the layout defines it. initButton runs afterwards and can still hide mainButton, so
        // TYPE_TWO_BUTTON with an empty mainBtnText shows only the cancel button.
        switch (builder.builderType) {
            case TYPE_NO_BUTTON:
                dialog.mainBottom.setVisibility(View.GONE);
                break;
            case TYPE_ONE_BUTTON:
                dialog.mainBottom.setVisibility(View.VISIBLE);
                dialog.mainButton.setVisibility(View.VISIBLE);
                dialog.cancelBtn.setVisibility(View.GONE);
                break;
            case TYPE_TWO_BUTTON:
                dialog.mainBottom.setVisibility(View.VISIBLE);
                dialog.mainButton.setVisibility(View.VISIBLE);
                dialog.cancelBtn.setVisibility(View.VISIBLE);
                break;
        }

        initTitle(dialog);
        initCustomView(dialog);
        initButton(dialog);
        initCancelListener(dialog);
        // Applies canCancle to both outside touches and the back key; these calls come after
        // initCancelListener, so they set the final outside-touch value.
        dialog.setCanceledOnTouchOutside(dialog.mBuilder.canCancle);
        dialog.setCancelable(dialog.mBuilder.canCancle);


    }

    public void inflateCustomLayout(final VDialog dialog, VDialog.Builder builder) {

        View view = dialog.contentView;

        dialog.customFrame = view.findViewById(R.id.customFrame);
        dialog.title = view.findViewById(R.id.title);
        dialog.subTitle = view.findViewById(R.id.subtitle);
        dialog.content = view.findViewById(R.id.content);
        dialog.cancelBtn = view.findViewById(R.id.cancelBtn);
        dialog.mainButton = view.findViewById(R.id.compareBtn);

        // A view is filled and shown only when it exists in the custom layout and the builder text
        // is non-empty; otherwise the layout's own visibility stays.
        if (dialog.title != null && !TextUtils.isEmpty(dialog.mBuilder.title)) {
            dialog.title.setText(dialog.mBuilder.title);
            dialog.title.setVisibility(View.VISIBLE);
        }

        if (dialog.subTitle != null && !TextUtils.isEmpty(dialog.mBuilder.subTitle)) {
            // The cast means subTitle must hold a String here; its HTML tags are rendered as
            // styled text.
            dialog.subTitle.setText(Html.fromHtml((String) dialog.mBuilder.subTitle));
            dialog.subTitle.setVisibility(View.VISIBLE);
        }

        if (dialog.content != null && !TextUtils.isEmpty(dialog.mBuilder.content)) {
            dialog.content.setText(Html.fromHtml((String) dialog.mBuilder.content));
            dialog.content.setVisibility(View.VISIBLE);
        }

        initCustomView(dialog);
        initButton(dialog);
        dialog.setCanceledOnTouchOutside(dialog.mBuilder.canCancle);
        dialog.setCancelable(dialog.mBuilder.canCancle);

        if (dialog.cancelBtn != null) {
            dialog.cancelBtn.setText(dialog.mBuilder.cancelBtnText);
            // This click only forwards to onCancelButtonListener and does not call
            // dialog.cancel(), so the dialog stays open unless that listener closes it.
            dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog.mBuilder.onCancelButtonListener != null) {
                        dialog.mBuilder.onCancelButtonListener.onCancelClicked();
                    }
                }
            });
        }

    }

    private void initButton(final VDialog dialog) {

        if (dialog.mainButton != null) {
            // An empty or null mainBtnText hides the button outright, overriding the visibility
            // set from builderType.
            if (TextUtils.isEmpty(dialog.mBuilder.mainBtnText)) {
                dialog.mainButton.setVisibility(View.GONE);
            } else {
                dialog.mainButton.setVisibility(View.VISIBLE);
                // A colour or size of 0 means unset and keeps the layout's styling;
                // setTextSize(float) reads the value as sp, so 16f gives 16 sp.
                if (dialog.mBuilder.mainButtonColor != 0){
                    dialog.mainButton.setTextColor(dialog.mBuilder.mainButtonColor);
                }
                if (dialog.mBuilder.mainButtonSize != 0f) {
                    dialog.mainButton.setTextSize(dialog.mBuilder.mainButtonSize);
                }

                dialog.mainButton.setText(dialog.mBuilder.mainBtnText);
                dialog.mainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is cancelled first, so the builder's listener runs after the
                        // cancel.
                        dialog.cancel();

                        if (dialog.mBuilder.onMainButtonListener != null) {
                            dialog.mBuilder.onMainButtonListener.onMainButtonClicked();
                        }
                    }
                });
            }
        }

    }


    private void initCustomView(VDialog dialog) {
        if (dialog.customFrame != null) {
            if (dialog.mBuilder.customView != null) {
                // Clearing the frame first keeps only one custom view in it across repeated calls;
                // the view fills the width and wraps its own height.
                dialog.customFrame.removeAllViews();
                dialog.customFrame.addView(dialog.mBuilder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Text is set and shown only when non-empty, but colours and sizes apply whenever their value
     * is non-zero, even with no text; sizes are in sp.
     */
    private void initTitle(VDialog dialog) {
        if (dialog.title != null && !TextUtils.isEmpty(dialog.mBuilder.title)) {
            dialog.title.setText(dialog.mBuilder.title);
            dialog.title.setVisibility(View.VISIBLE);
        }

        if (dialog.subTitle != null && !TextUtils.isEmpty(dialog.mBuilder.subTitle)) {
            // Plain text here, unlike the HTML parsing in inflateCustomLayout.
            dialog.subTitle.setText(dialog.mBuilder.subTitle);
            dialog.subTitle.setVisibility(View.VISIBLE);
        }

        if (dialog.subTitle != null && dialog.mBuilder.subTitleColor != 0) {
            dialog.subTitle.setTextColor(dialog.mBuilder.subTitleColor);
        }

        if (dialog.subTitle != null && dialog.mBuilder.subTitleSize != 0f) {
            dialog.subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, dialog.mBuilder.subTitleSize);
        }

        if (dialog.content != null && !TextUtils.isEmpty(dialog.mBuilder.content)) {
            dialog.content.setText(dialog.mBuilder.content);
            dialog.content.setVisibility(View.VISIBLE);
        }

        if (dialog.content != null && dialog.mBuilder.subContentColor != 0) {
            dialog.content.setTextColor(dialog.mBuilder.subContentColor);
        }

        if (dialog.content != null && dialog.mBuilder.subContentSize != 0f) {
            dialog.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, dialog.mBuilder.subContentSize);
        }

    }

    private void initCancelListener(final VDialog dialog) {

        dialog.setCanceledOnTouchOutside(dialog.mBuilder.canCancle);

        if (dialog.cancelBtn != null) {
            // Colour and size fall back to the layout when 0; the text is set even when empty, so
            // a null cancelBtnText clears the button's label.
            if (dialog.mBuilder.cancelButtonColor != 0) {
                dialog.cancelBtn.setTextColor(dialog.mBuilder.cancelButtonColor);
            }

            if (dialog.mBuilder.cancelButtonSize != 0f) {
                dialog.cancelBtn.setTextSize(dialog.mBuilder.cancelButtonSize);
            }

            dialog.cancelBtn.setText(dialog.mBuilder.cancelBtnText);
            dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancels first, then notifies, in the same order as the main button.
                    dialog.cancel();

                    if (dialog.mBuilder.onCancelButtonListener != null) {
                        dialog.mBuilder.onCancelButtonListener.onCancelClicked();
                    }

                }
            });
        }
    }

    /**
     * Layout resource inflated into contentView; it must define ll_bottom, compareBtn and
     * cancelBtn for the builderType switch in inflateView to find them.
     */
    public int getInflateLayoutView() {
        return R.layout.dialog_ralrivo_custom;
    }


}
