/*
 * Lets one mapper class stand in for four mapping helpers. The stored Kotlin function and the
 * incoming value go to the helper picked by kind, and that helper's return value becomes the
 * mapped result. Kinds 0, 1 and 2 pick fixed helpers, and any other kind uses the haptic-result
 * mapper.
 */
package com.telrofen.welcome_sdk.commons.utils;

import functional.Mapper;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a mapping call to the helper selected by {@code kind}.
 */
public final class MappingFunction implements Mapper {

    public final int kind;
    public final Function1 mapper;

    public MappingFunction(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                return EventUtils.mapEventResponse(this.mapper, object);
            case 1:
                return EventUtils.mapEventResult(this.mapper, object);
            case 2:
                return HapticFeedbackUtils.Companion.mapHapticEvent(this.mapper, object);
            default:
                return HapticFeedbackUtils.Companion.mapHapticResult(this.mapper, object);
        }
    }
}
