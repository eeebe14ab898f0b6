package client.chartManager.chartControlls;

import client.chartManager.ChartManagerModel;

import i.mvc.view.JPanelView;
import i.swing.TextLabel;

/**
 * View of the animation control. It shows a hint on how to switch between
 * media files.
 */
public final class AnimationControlView extends JPanelView
{
    private ChartManagerModel theModel = null;

    /**
     * Constructor for the AnimationControlView object
     */
    public AnimationControlView(final ChartManagerModel model)
    {
        theModel = model;
        initialiseLayout();
    }

    private void initialiseLayout()
    {
        add(
                new TextLabel(
                        "Use up/down arrows to change between media files."));
    }

    /**
     * @see i.mvc.view.View#refresh()
     */
    @Override
    public void refresh()
    {
    }
}
