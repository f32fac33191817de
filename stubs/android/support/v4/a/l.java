// Stand-in for the support library's Fragment under the obfuscated name the app uses; it hands on to the
// served support library (com.google.android:support-v4), android.support.v4.app.Fragment.
package android.support.v4.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l extends android.support.v4.app.Fragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /** onDestroy */
    public void r() {
        super.onDestroy();
    }

    /** The activity that shows this fragment. */
    public m h() {
        return (m) getActivity();
    }

    /** The context: the activity. */
    public Context g() {
        return getActivity();
    }

    /** The fragment's own view. */
    public View o() {
        return getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        r();
    }
}
