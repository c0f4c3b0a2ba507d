// Bridge: androidx.fragment.app.FragmentActivity, under the name the code uses (i = mFragments, i.M() = noteStateNotSaved()).
package androidx.fragment.app;

public class s_2 extends FragmentActivity {

    /** mFragments, as the code reaches it. */
    public final Fragments i = new Fragments();

    public s_2() {
        super();
    }

    public s_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The activity's FragmentController, under the name the code uses. */
    public final class Fragments {

        /** mFragments.noteStateNotSaved() */
        public void M() {
            mFragments.noteStateNotSaved();
        }
    }
}
