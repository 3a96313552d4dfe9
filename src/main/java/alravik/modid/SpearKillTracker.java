package alravik.modid;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds victim IDs from spear deaths. An ID stays until that entity's next death.
 */
public class SpearKillTracker {
    // Entity IDs of mobs killed by a spear-wielding mob
    public static final Set<Integer> spearKillIds = new HashSet<>();
}
