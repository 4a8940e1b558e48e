// Stand-in for the magic indicator's IPagerIndicator (no registry serves it): marks the
// selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /**
     * The library's onPageSelected takes only the position, next to its scroll callbacks.
     */
    void onPageSelected(int position, int totalCount);
}
