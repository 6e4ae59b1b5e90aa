/*
 * Suspend lambda that builds flow chains from the view model's use cases and starts them in the
 * given scope, then returns without waiting on them. Filter responses go through a reset step, are
 * combined with a search step and feed the progress-bar step; that chain is launched with a
 * sign-in validation step. Activity progress values are launched in a second chain, and a
 * repeating progress reset is scheduled.
 */
package app.zenlevel;

import app.home.tasks.IndexedFlow;
import app.image.AppUtilsKt;
import app.search.ui.SearchFlowLambda;
import app.signin.SignInValidationLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.usecase.NoParams;
import flows.Awaiter;
import flows.CollectFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import usecase.TakeRunnerUseCaseLambda;

    /**
     * Startup coroutine for BrivoFenViewModel. It connects the filter, search, progress and reset
     * pipelines, all in the scope passed as input.
     */
    public final class StartupLambda extends SuspendLambda implements Function2<Object, Object, Object> {

        /**
         * Holds the CoroutineScope passed to create; every launch below uses it.
         */
        public Object input;
        public final BrivoFenViewModel viewModel;

        public StartupLambda(BrivoFenViewModel brivoFenViewModel, Continuation continuation) {
            super(2, continuation);
            this.viewModel = brivoFenViewModel;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            StartupLambda lam = new StartupLambda(this.viewModel, continuation);
            lam.input = value;
            return lam;
        }

        @Override
        public final Object invoke(Object scope, Object object) {
            // A non-CoroutineScope first argument fails this cast before anything is launched.
            StartupLambda invoke = (StartupLambda) create((CoroutineScope) scope, (Continuation) object);
            Unit unit = Unit.INSTANCE;
            invoke.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object ctx) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            ResultKt.throwOnFailure(ctx);
            // The scope comes from the field set by create, not from the ctx argument, which is
            // only checked for failure.
            CoroutineScope scope = (CoroutineScope) this.input;

            BrivoFenViewModel viewModel = this.viewModel;
            Flow flow = viewModel.filterResponses();
            // Lambdas are built with a null continuation as templates; create makes a fresh
            // instance with a real continuation for each run, as ResetStateLambda.create shows.
            ResetStateLambda state = new ResetStateLambda(viewModel, null);
            CollectFlow resetFlow = new CollectFlow(flow, state, 2);
            // The search lambda reads from the view model it holds, so it sees the state that the
            // reset step has just written.
            Flow searchResults = Awaiter.combine(new IndexedFlow(resetFlow, 16), new SearchFlowLambda(null, viewModel, 6));
            ProgressBarHitCoroutine progressBarHit = new ProgressBarHitCoroutine(viewModel, null);
            CollectFlow itemsFlow = new CollectFlow(searchResults, progressBarHit, 2);
            SignInValidationLambda validation = new SignInValidationLambda(viewModel, null, 8);
            // This chain is handed to the scope through the launch helper and is not awaited, so
            // the method goes on to the next setup step.
            Awaiter.launch(new TakeRunnerUseCaseLambda(4, itemsFlow, validation), scope);
            // Progress pipeline: nulls and repeats are dropped, then each value goes, with its
            // index, to EmitStatusCoroutine. It is launched separately from the items pipeline.
            Flow progressFlow = viewModel.getGetActivityProgressUseCase().invoke(NoParams.INSTANCE);
            IndexedFlow progressMapped = new IndexedFlow(progressFlow, 11);
            IndexedFlow progressFiltered = new IndexedFlow(progressMapped, 12);
            EmitStatusCoroutine emitStatus = new EmitStatusCoroutine(viewModel, null);
            // The progress values are paired with their position by withIndex before
            // EmitStatusCoroutine receives them.
            Awaiter.launch(new CollectFlow(FlowKt.withIndex(progressFiltered), emitStatus, 2), scope);
            long delay = BrivoFenViewModel.RESET_INTERVAL_MS;
            // runs the progress bar reset repeatedly, with the same initial delay and period
            AppUtilsKt.launchInScope(scope, delay, delay, new ResetProgressBarCoroutine(viewModel, null));

            // Unit is returned once setup is done; whether the launched work has run at that point
            // depends on the scope.
            return Unit.INSTANCE;
        }
    }
