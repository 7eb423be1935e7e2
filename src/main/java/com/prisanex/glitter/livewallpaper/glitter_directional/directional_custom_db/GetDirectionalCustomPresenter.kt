/*
 * Empty interface; GetDirectionalCustomPresenterImpl implements it as its type.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

interface GetDirectionalCustomPresenter
