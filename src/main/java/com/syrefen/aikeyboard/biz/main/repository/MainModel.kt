/*
 * Declares a model class whose body and companion object hold no members.
 */
package com.syrefen.aikeyboard.biz.main.repository

class MainModel {

    companion object {

    }

}
