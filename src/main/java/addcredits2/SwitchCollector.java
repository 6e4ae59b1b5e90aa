/*
 * A Flow that wraps an upstream flow. When collected, it passes each upstream value through an
 * OfferFlowMapper that wraps the downstream collector. The mapper gets a mode number taken from
 * classId, so one class serves thirteen mappings, picked at construction. collect forwards to
 * upstream.collect and passes the suspension marker through unchanged, returning Unit when
 * collection finishes without suspending. Nothing is kept between collections: each call builds a
 * new mapper.
 */
package addcredits2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchCollector implements Flow {
    /**
     * Selects the mapper mode. Values 0 to 11 pass through as they are, and any other value,
     * including negatives and numbers of 12 or more, gives mode 12.
     */
    public final int classId;
    /**
     * Collected anew by each call to collect, as the Flow contract gives.
     */
    public final Flow upstream;

    /**
     * The int i becomes classId with no range check here; the switch in collect deals with values
     * out of range.
     */
    public SwitchCollector(Flow dataFlow, int i) {
        this.classId = i;
        this.upstream = dataFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector profileState, Continuation continuation) {
        // Every branch runs the same three steps and differs only in the mode given to the mapper.
        // For example, classId 3 builds OfferFlowMapper(profileState, 3).
        switch (this.classId) {
            case 0:
                OfferFlowMapper offerFlowMapper = new OfferFlowMapper(profileState, 0);
                // The caller's continuation goes straight to upstream, so if upstream collection
                // suspends, this call suspends too.
                Object collect = this.upstream.collect(offerFlowMapper, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When upstream finishes without suspending, its result is replaced by Unit.
                // COROUTINE_SUSPENDED must be returned as it is, so that the caller suspends
                // instead of treating collection as done.
                if (collect != coroutineSingletons) {
                    return Unit.INSTANCE;
                }
                return collect;
            // Cases 1 to 11 repeat case 0, each with its own mode number.
            case 1:
                OfferFlowMapper offerFlowMapper2 = new OfferFlowMapper(profileState, 1);
                Object collect2 = this.upstream.collect(offerFlowMapper2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 != coroutineSingletons2) {
                    return Unit.INSTANCE;
                }
                return collect2;
            case 2:
                OfferFlowMapper offerFlowMapper3 = new OfferFlowMapper(profileState, 2);
                Object collect3 = this.upstream.collect(offerFlowMapper3, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect3 != coroutineSingletons3) {
                    return Unit.INSTANCE;
                }
                return collect3;
            case 3:
                OfferFlowMapper offerFlowMapper4 = new OfferFlowMapper(profileState, 3);
                Object collect4 = this.upstream.collect(offerFlowMapper4, continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect4 != coroutineSingletons4) {
                    return Unit.INSTANCE;
                }
                return collect4;
            case 4:
                OfferFlowMapper offerFlowMapper5 = new OfferFlowMapper(profileState, 4);
                Object collect5 = this.upstream.collect(offerFlowMapper5, continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect5 != coroutineSingletons5) {
                    return Unit.INSTANCE;
                }
                return collect5;
            case 5:
                OfferFlowMapper offerFlowMapper6 = new OfferFlowMapper(profileState, 5);
                Object collect6 = this.upstream.collect(offerFlowMapper6, continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect6 != coroutineSingletons6) {
                    return Unit.INSTANCE;
                }
                return collect6;
            case 6:
                OfferFlowMapper offerFlowMapper7 = new OfferFlowMapper(profileState, 6);
                Object collect7 = this.upstream.collect(offerFlowMapper7, continuation);
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect7 != coroutineSingletons7) {
                    return Unit.INSTANCE;
                }
                return collect7;
            case 7:
                OfferFlowMapper offerFlowMapper8 = new OfferFlowMapper(profileState, 7);
                Object collect8 = this.upstream.collect(offerFlowMapper8, continuation);
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect8 != coroutineSingletons8) {
                    return Unit.INSTANCE;
                }
                return collect8;
            case 8:
                OfferFlowMapper offerFlowMapper9 = new OfferFlowMapper(profileState, 8);
                Object collect9 = this.upstream.collect(offerFlowMapper9, continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect9 != coroutineSingletons9) {
                    return Unit.INSTANCE;
                }
                return collect9;
            case 9:
                OfferFlowMapper offerFlowMapper10 = new OfferFlowMapper(profileState, 9);
                Object collect10 = this.upstream.collect(offerFlowMapper10, continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect10 != coroutineSingletons10) {
                    return Unit.INSTANCE;
                }
                return collect10;
            case 10:
                OfferFlowMapper offerFlowMapper11 = new OfferFlowMapper(profileState, 10);
                Object collect11 = this.upstream.collect(offerFlowMapper11, continuation);
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect11 != coroutineSingletons11) {
                    return Unit.INSTANCE;
                }
                return collect11;
            case 11:
                OfferFlowMapper offerFlowMapper12 = new OfferFlowMapper(profileState, 11);
                Object collect12 = this.upstream.collect(offerFlowMapper12, continuation);
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect12 != coroutineSingletons12) {
                    return Unit.INSTANCE;
                }
                return collect12;
            // Reached for any classId outside 0 to 11, such as 12, 40 or -1; all of these use mode
            // 12.
            default:
                OfferFlowMapper offerFlowMapper13 = new OfferFlowMapper(profileState, 12);
                Object collect13 = this.upstream.collect(offerFlowMapper13, continuation);
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect13 != coroutineSingletons13) {
                    return Unit.INSTANCE;
                }
                return collect13;
        }
    }
}
