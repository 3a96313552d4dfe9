package alravik.modid;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds victim IDs from spear deaths. An ID stays until that death's experience drop, or else
 * until that entity's next death.
 */
public class SpearKillTracker {
    // Entity IDs of mobs killed by a spear-wielding mob
    public static final Set<Integer> spearKillIds = ConcurrentHashMap.newKeySet();
}
