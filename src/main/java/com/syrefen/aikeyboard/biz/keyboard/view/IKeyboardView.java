package com.syrefen.aikeyboard.biz.keyboard.view;

/**
 * An in-app keyboard view; a touched IEditText hands itself over as the field its keys go to.
 */
public interface IKeyboardView {
    void setEditText(IEditText editText);
}
