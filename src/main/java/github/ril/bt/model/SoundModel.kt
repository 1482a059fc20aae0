/*
 * Mutable data holder for a sound's title, music number, URL and selection flag.
 */
package github.ril.bt.model

import java.net.URL

data class SoundModel(

        var title: String? = null,
        var music: Int? = 0,
        var url: URL? = null,
        var isSelect: Boolean = false
)
