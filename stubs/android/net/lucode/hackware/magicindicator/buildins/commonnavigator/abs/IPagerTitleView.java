// Stand-in for the magic indicator's IPagerTitleView (no registry serves it): a title that
// shows whether its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's title view also has onEnter and onLeave for scrolling.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
