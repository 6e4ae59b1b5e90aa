package app.zenlevel;

import app.home.tasks.MappingFlow;
import app.image.AppUtilsKt;
import app.search.ui.SearchFlowLambda;
import app.signin.SignInValidationLambda;
import Ac.Unit;
import coroutine.Continuation;
import dispatch.DispatcherHolder;
import flows.Awaiter;
import flows.CollectFlow;
import functions.Function2;
import app.coroutines.impl.CoroutineSingletons;
import billing.ResultKt;
import scopes.CoroutineScope;
import shared.SharedFlowHolder;
import suspend.ContinuationImpl;
import usecase.TakeRunnerUseCaseLambda;

    /**
     * Startup coroutine for BrivoFenViewModel. It connects the filter, search, progress and reset
     * pipelines, all in the scope passed as input.
     */
    public final class StartupLambda extends ContinuationImpl implements Function2 {

        public Object input;
        public final BrivoFenViewModel viewModel;

        public StartupLambda(BrivoFenViewModel brivoFenViewModel, Continuation continuation) {
            super(2, continuation);
            this.viewModel = brivoFenViewModel;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            // The scope is kept in input because invokeSuspend reads it from there and not from
            // its argument.
            StartupLambda lam = new StartupLambda(this.viewModel, continuation);
            lam.input = value;
            return lam;
        }

        @Override
        public final Object invoke(Object scope, Object object) {
            // The first argument must be a CoroutineScope; anything else fails the cast.
            StartupLambda invoke = (StartupLambda) create((CoroutineScope) scope, (Continuation) object);
            Unit unit = Unit.INSTANCE;
            // The body runs at once and invoke always returns Unit, whatever invokeSuspend
            // returns.
            invoke.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object ctx) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            // A failed resume value stops here, before any flow is built or launched.
            ResultKt.throwOnFailure(ctx);
            CoroutineScope scope = (CoroutineScope) this.input;

            BrivoFenViewModel viewModel = this.viewModel;
            ResultKt filterUseCase = viewModel.getFilterUseCase;
            // Items pipeline: filter changes run ResetStateLambda, are combined with the search
            // flow, then pass through ProgressBarHitCoroutine and the sign-in check.
            TakeRunnerUseCaseLambda flow = filterUseCase.invoke(DispatcherHolder.INSTANCE);
            ResetStateLambda state = new ResetStateLambda(viewModel, null);
            CollectFlow resetFlow = new CollectFlow(flow, state, 2);
            SharedFlowHolder searchResults = Awaiter.combine(new MappingFlow(resetFlow, 16), new SearchFlowLambda(null, viewModel, 6));
            ProgressBarHitCoroutine progressBarHit = new ProgressBarHitCoroutine(viewModel, null);
            CollectFlow itemsFlow = new CollectFlow(searchResults, progressBarHit, 2);
            SignInValidationLambda validation = new SignInValidationLambda(viewModel, null, 8);
            Awaiter.launch(new TakeRunnerUseCaseLambda(4, itemsFlow, validation), scope);
            // Progress pipeline: it is mapped twice, then each value goes to EmitStatusCoroutine.
            // It is launched separately from the items pipeline.
            TakeRunnerUseCaseLambda progressFlow = viewModel.getActivityProgressUseCase.invoke(DispatcherHolder.INSTANCE);
            MappingFlow progressMapped = new MappingFlow(progressFlow, 17);
            MappingFlow progressFiltered = new MappingFlow(progressMapped, 12);
            EmitStatusCoroutine emitStatus = new EmitStatusCoroutine(viewModel, null);
            Awaiter.launch(new CollectFlow(progressFiltered, emitStatus, 2), scope);
            long delay = BrivoFenViewModel.RESET_INTERVAL_MS;
            // runs the progress bar reset repeatedly, with the same initial delay and period
            AppUtilsKt.launchInScope(scope, delay, delay, new ResetProgressBarCoroutine(viewModel, null));

            return Unit.INSTANCE;
        }
    }
