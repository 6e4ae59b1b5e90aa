/*
 * Builds a fixed list of seven complaint reasons, each with a nested list of child options, and
 * returns it as the use case's result. The argument is only cast to NoParams and then ignored. The
 * continuation is never used, so the list comes back directly without suspending. Five reasons
 * carry child lists. The last two, ids 60 and 70, get IteratorOwner.empty instead and share the
 * third argument 2132017393.
 */
package app.complaint.reasons;

import collections.AwaitAll;
import collections.IteratorOwner;
import app.usecase.UseCase;
import kotlin.coroutines.Continuation;
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason;
import app.usecase.NoParams;

public final class ComplaintReasonsFactory extends UseCase<Object, Object> {
   /**
    * Every call constructs new Reason and Reason.Child objects, so callers never share instances
    * between calls.
    */
   @Override
   public final Object execute(Object objResult, Continuation continuation) {
      // The cast throws ClassCastException if the argument is not NoParams.
      NoParams holder = (NoParams)objResult;
      // Child ids follow their parent's id: parent 1 has 10 to 14 and 19, parent 2 has 20, 21 and
      // 29, and so on up to parent 5 with 50 to 52 and 59. In each group the closing child, whose
      // id ends in 9, is the only one passed true, and every such child uses the same second
      // argument, 2132017654. Keep this pattern when adding a child: give it an id in its parent's
      // range and place it before the closing entry.
      return AwaitAll.asList(
         new Reason[]{
            new Reason(
               1,
               2132017405,
               2132017406,
               2131231165,
               AwaitAll.asList(
                  new Reason.Child[]{
                     new Reason.Child(10, 2132017895, false),
                     new Reason.Child(11, 2132017896, false),
                     new Reason.Child(12, 2132017897, false),
                     new Reason.Child(13, 2132017767, false),
                     new Reason.Child(14, 2132017404, false),
                     new Reason.Child(19, 2132017654, true)
                  }
               )
            ),
            new Reason(
               2,
               2132017266,
               2132017267,
               2131231118,
               AwaitAll.asList(
                  new Reason.Child[]{
                     new Reason.Child(20, 2132017269, false),
                     new Reason.Child(21, 2132017270, false),
                     new Reason.Child(29, 2132017654, true)
                  }
               )
            ),
            new Reason(
               3,
               2132017417,
               2132017418,
               2131231169,
               AwaitAll.asList(
                  new Reason.Child[]{
                     new Reason.Child(30, 2132017182, false),
                     new Reason.Child(31, 2132017757, false),
                     new Reason.Child(32, 2132017323, false),
                     new Reason.Child(33, 2132017733, false),
                     new Reason.Child(39, 2132017654, true)
                  }
               )
            ),
            new Reason(
               4,
               2132017430,
               2132017431,
               2131231174,
               AwaitAll.asList(
                  new Reason.Child[]{
                     new Reason.Child(40, 2132017696, false),
                     new Reason.Child(41, 2132017748, false),
                     new Reason.Child(42, 2132017276, false),
                     new Reason.Child(43, 2132017453, false),
                     new Reason.Child(44, 2132017776, false),
                     new Reason.Child(49, 2132017654, true)
                  }
               )
            ),
            new Reason(
               5,
               2132017271,
               2132017272,
               2131231124,
               AwaitAll.asList(
                  new Reason.Child[]{
                     new Reason.Child(50, 2132017268, false),
                     new Reason.Child(51, 2132017901, false),
                     new Reason.Child(52, 2132017340, false),
                     new Reason.Child(59, 2132017654, true)
                  }
               )
            ),
            new Reason(
               60,
               2132017890,
               2132017393,
               2131231220,
               IteratorOwner.empty
            ),
            new Reason(
               70,
               2132017891,
               2132017393,
               2131231221,
               IteratorOwner.empty
            )
         }
      );
   }

   /**
    * The arity goes straight to UseCase. This class keeps no fields of its own, so the result
    * depends on nothing but the literals in execute.
    */
   public ComplaintReasonsFactory(int arity) {
      super(arity);
   }
}
