/*
 * PreferredGenreDialog calls this after its tendency request returns and it has dismissed itself.
 */
package com.module.common.view.user.preferredgenre

interface OnGenreConfirmedListener {
    fun onConfirmed()
}
