/*
 * Declares no members; GetDirectionalPresenterImpl implements it as its presenter type.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

interface GetDirectionalPresenter {
}
