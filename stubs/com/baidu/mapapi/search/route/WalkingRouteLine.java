/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.WalkingRouteLine.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    WalkingRouteLine(RouteNode starting, RouteNode terminal, List<WalkingStep> steps) {
        super(starting, terminal, steps);
    }

    /**
     * Keeps only the full instructions, unlike the SDK's walking step, which also gives separate
     * entrance and exit instructions.
     */
    public static class WalkingStep extends RouteStep {

        private final String instructions;

        WalkingStep(RouteNode entrance, int distance, int duration, String instructions) {
            super(entrance, distance, duration);
            this.instructions = instructions;
        }

        public String getInstructions() {
            return instructions;
        }
    }
}
