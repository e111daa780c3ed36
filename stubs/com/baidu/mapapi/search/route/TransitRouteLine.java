/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.TransitRouteLine.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

    TransitRouteLine(RouteNode starting, RouteNode terminal, List<TransitStep> steps) {
        super(starting, terminal, steps);
    }

    public static class TransitStep extends RouteStep {

        public enum TransitRouteStepType {
            BUSLINE, SUBWAY, WAKLING
        }

        private final TransitRouteStepType stepType;
        private final VehicleInfo vehicleInfo;
        private final String instructions;

        TransitStep(TransitRouteStepType stepType, RouteNode entrance, VehicleInfo vehicleInfo,
                int distance, int duration, String instructions) {
            super(entrance, distance, duration);
            this.stepType = stepType;
            this.vehicleInfo = vehicleInfo;
            this.instructions = instructions;
        }

        public TransitRouteStepType getStepType() {
            return stepType;
        }

        /** The vehicle of a bus or subway step; null for a walk. */
        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        public String getInstructions() {
            return instructions;
        }
    }
}
