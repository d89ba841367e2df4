/*
 * Stand-in for tv.freewheel.ad.interfaces.ICreativeRendition of the FreeWheel AdManager SDK
 * (vendor-distributed, not served by any registry): the rendition of a creative chosen for
 * playback.
 */
package tv.freewheel.ad.interfaces;

public interface ICreativeRendition {
    String getCreativeAPI();
}
