/*
 * Lets a caller open or close a details view, with or without animation.
 */
package com.ixmerex.norrerix.view.slidedetails;

public interface ISlideCallback
{
    public void openDetails (boolean useAnim);
    public void closeDetails (boolean useAnim);
}
