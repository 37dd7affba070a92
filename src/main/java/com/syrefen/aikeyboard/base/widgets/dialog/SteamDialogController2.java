/*
 * Binds a VPUnityDialog's content view to its builder: looks up the title, subtitle, buttons,
 * bottom bar and custom frame by id, uses builderType to choose how many buttons show, then sets
 * texts, the custom view and click handlers. Every click handler cancels the dialog before calling
 * the matching builder listener. Unlike the builder-driven cancel setting in the other controller,
 * touches outside always cancel this dialog. contentView and mBuilder must be set before
 * inflateView runs.
 */
package com.syrefen.aikeyboard.base.widgets.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syrefen.aikeyboard.R;

public class SteamDialogController2 {

    public static final int TYPE_NO_BUTTON = 0;
    public static final int TYPE_ONE_BUTTON = 1;
    public static final int TYPE_TWO_BUTTON = 2;

    public void inflateView(final VPUnityDialog dialog, VPUnityDialog.Builder builder) {

        View view = dialog.contentView;

        dialog.title = view.findViewById(R.id.title);
        dialog.subTitle = view.findViewById(R.id.subtitle);
        dialog.cancelBtn = view.findViewById(R.id.cancelBtn);
        dialog.customFrame = view.findViewById(R.id.customFrame);
        dialog.mainBottom = view.findViewById(R.id.ll_bottom);
        dialog.mainButton = view.findViewById(R.id.compareBtn);

        // Other builderType values leave the layout's visibility; initButton may still hide
        // mainButton when mainBtnText is empty.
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

        // initCancelListener runs after initButton and replaces the cancel button's click listener:
        // a click cancels the dialog, then runs the builder's cancel listener.
        initTitle(dialog);
        initButton(dialog);
        initCustomView(dialog);
        initCancelListener(dialog);
        // help is not looked up here, so initHelp works with whatever view the dialog already
        // holds and does nothing if it is null.
        initHelp(dialog);


    }

    private void initButton(final VPUnityDialog dialog) {

        if (dialog.mainButton != null) {
            if (TextUtils.isEmpty(dialog.mBuilder.mainBtnText)) {
                dialog.mainButton.setVisibility(View.GONE);
            } else {
                dialog.mainButton.setVisibility(View.VISIBLE);

                dialog.mainButton.setText(dialog.mBuilder.mainBtnText);
                dialog.mainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.cancel();

                        if (dialog.mBuilder.onMainButtonListener != null) {
                            dialog.mBuilder.onMainButtonListener.onMainButtonClicked();
                        }
                    }
                });
            }
        }

        // Fixed to true regardless of the builder; initCancelListener sets the same value again.
        dialog.setCanceledOnTouchOutside(true);

        // With an empty cancelBtnText the layout's label stays and no listener is set here, though
        // initCancelListener still attaches one.
        if (dialog.cancelBtn != null && !TextUtils.isEmpty(dialog.mBuilder.cancelBtnText)) {
            dialog.cancelBtn.setText(dialog.mBuilder.cancelBtnText);
            dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (dialog.mBuilder.onCancelButtonListener != null) {
                        dialog.mBuilder.onCancelButtonListener.onCancelClicked();
                    }

                }
            });
        }

    }

    private void initHelp(final VPUnityDialog dialog) {
        if (dialog.help != null) {
            // INVISIBLE rather than GONE keeps the help view's space, so surrounding views keep
            // their positions.
            if (TextUtils.isEmpty(dialog.mBuilder.helpText)) {
                dialog.help.setVisibility(View.INVISIBLE);
            } else {
                dialog.help.setVisibility(View.VISIBLE);
                dialog.help.setText(dialog.mBuilder.helpText);
                dialog.help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancels before notifying onHelpButtonListener, like the other buttons.
                        dialog.cancel();

                        if (dialog.mBuilder.onHelpButtonListener != null) {
                            dialog.mBuilder.onHelpButtonListener.onHelpClicked();
                        }
                    }
                });
            }
        }

    }

    private void initCustomView(VPUnityDialog dialog) {
        if (dialog.customFrame != null) {
            if (dialog.mBuilder.customView != null) {
                // Clearing first keeps only one custom view in the frame across repeated calls; it
                // fills the width and wraps its height.
                dialog.customFrame.removeAllViews();
                dialog.customFrame.addView(dialog.mBuilder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Only sets text: the views keep the layout's visibility, and empty builder text leaves the
     * layout's default text in place.
     */
    private void initTitle(VPUnityDialog dialog) {
        if (dialog.title != null && !TextUtils.isEmpty(dialog.mBuilder.title)) {
            dialog.title.setText(dialog.mBuilder.title);
        }
        if (dialog.subTitle != null && !TextUtils.isEmpty(dialog.mBuilder.subTitle)) {
            dialog.subTitle.setText(dialog.mBuilder.subTitle);
        }

    }

    private void initCancelListener(final VPUnityDialog dialog) {

        dialog.setCanceledOnTouchOutside(true);

        // Attached even when cancelBtnText is empty, so the button cancels the dialog whenever it
        // is visible.
        if (dialog.cancelBtn != null) {
            dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.cancel();

                    if (dialog.mBuilder.onCancelButtonListener != null) {
                        dialog.mBuilder.onCancelButtonListener.onCancelClicked();
                    }
                }
            });
        }
    }

    /**
     * Layout resource inflated into contentView; it must contain ll_bottom, compareBtn and
     * cancelBtn for the builderType switch to find them.
     */
    public int getInflateLayoutView() {
        return R.layout.dialog_steam_custom;
    }


}
