/*
 * Keeps one process-wide set of ads, compared by reference rather than equals, so two equal ads
 * are both kept. Adding an ad twice keeps one entry, and removing an absent ad does nothing.
 */
package adcore;

import com.zenvero.advista.mob.ad.self.SelfRenderAd;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The self-render ads now on screen.
 */
public class AdShowRegistry {
    public static final AdShowRegistry INSTANCE = new AdShowRegistry();

    private final Set<SelfRenderAd> showing = Collections.newSetFromMap(new IdentityHashMap<>());

    public synchronized void register(SelfRenderAd ad) {
        showing.add(ad);
    }

    public synchronized void unregister(SelfRenderAd ad) {
        showing.remove(ad);
    }
}
