/*
 * Class with only an empty companion object and no members.
 */
package com.syrefen.aikeyboard.common.repository

class CommonModel {
    companion object
}
