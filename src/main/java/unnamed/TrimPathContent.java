/*
 * Holds the animated start, end and offset values of a shape trim path and relays their changes.
 * The constructor builds one animation per value, adds each to the layer and subscribes itself to
 * all three. Any change therefore reaches onValueChanged, which notifies the listeners added
 * through addListener.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener
{
    private final String name;
    private final ShapeTrimPath.Type type;
    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners;
    
    public TrimPathContent(final BaseLayer baseLayer, final ShapeTrimPath shapeTrimPath) {
        this.listeners = new ArrayList<BaseKeyframeAnimation.AnimationListener>();
        this.name = shapeTrimPath.getName();
        this.type = shapeTrimPath.getType();
        this.start = shapeTrimPath.getStart().createAnimation();
        this.end = shapeTrimPath.getEnd().createAnimation();
        this.offset = shapeTrimPath.getOffset().createAnimation();
        baseLayer.addAnimation(this.start);
        baseLayer.addAnimation(this.end);
        baseLayer.addAnimation(this.offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }
    
    @Override
    public void onValueChanged() {
        // The indexed loop re-reads size on each pass, so a listener added during dispatch is also
        // called in the same pass.
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }
    }
    
    void addListener(final BaseKeyframeAnimation.AnimationListener e) {
        this.listeners.add(e);
    }
    
    /**
     * Ignores both lists; this content keeps no reference to neighbouring contents.
     */
    @Override
    public void setContents(final List<Content> contentsBefore, final List<Content> contentsAfter) {
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    /**
     * Package-visible accessor; the trim type is read once from the ShapeTrimPath and never
     * changes.
     */
    ShapeTrimPath.Type getType() {
        return this.type;
    }
    
    public BaseKeyframeAnimation<?, Float> getStart() {
        return this.start;
    }
    
    public BaseKeyframeAnimation<?, Float> getEnd() {
        return this.end;
    }
    
    public BaseKeyframeAnimation<?, Float> getOffset() {
        return this.offset;
    }
}
