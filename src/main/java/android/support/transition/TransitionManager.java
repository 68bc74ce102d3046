package android.support.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionManager {

    private static ThreadLocal<WeakReference<android.support.v4.f.a_2<ViewGroup, ArrayList<Transition>>>>
            b = new ThreadLocal<>();
    private static Transition a = new e();

    /**
     * 已调用beginDelayedTransition、但尚未在预绘制时开始转换的场景根视图。
     */
    private static ArrayList<ViewGroup> c = new ArrayList<>();

    static android.support.v4.f.a_2<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<android.support.v4.f.a_2<ViewGroup, ArrayList<Transition>>> runningTransitions =
                b.get();
        if (runningTransitions == null || runningTransitions.get() == null) {
            android.support.v4.f.a_2<ViewGroup, ArrayList<Transition>> transitions =
                    new android.support.v4.f.a_2<ViewGroup, ArrayList<Transition>>();
            runningTransitions = new WeakReference<android.support.v4.f.a_2<ViewGroup,
                    ArrayList<Transition>>>(transitions);
            b.set(runningTransitions);
        }
        return runningTransitions.get();
    }

    /**
     * 添加在预绘制时开始过渡、在视图分离时取消过渡的侦听器。
     */
    private static void b(ViewGroup sceneRoot, Transition transition) {
        if (transition == null || sceneRoot == null) {
            return;
        }
        a_2 transitionListener = new a_2(transition, sceneRoot);
        sceneRoot.addOnAttachStateChangeListener(transitionListener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionListener);
    }

    private static void c(ViewGroup sceneRoot, Transition transition) {
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.d(sceneRoot);
            }
        }
        if (transition != null) {
            transition.a(sceneRoot, true);
        }
        Scene scene = Scene.a(sceneRoot);
        if (scene != null) {
            scene.a();
        }
    }

    /**
     * 开始一个延迟转换：捕获sceneRoot的开始值，并在下一次预绘制时运行转换。
     *
     * @param sceneRoot  发生变化的父视图。
     * @param transition 要使用的转换，为null时使用默认转换。
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        if (!c.contains(sceneRoot) && android.support.v4.view.t.v(sceneRoot)) {
            c.add(sceneRoot);
            if (transition == null) {
                transition = a;
            }
            Transition transitionClone = transition.m();
            c(sceneRoot, transitionClone);
            Scene.a(sceneRoot, null);
            b(sceneRoot, transitionClone);
        }
    }

    private static class a_2 implements View.OnAttachStateChangeListener,
            ViewTreeObserver.OnPreDrawListener {

        Transition transition;
        ViewGroup sceneRoot;

        a_2(Transition trans, ViewGroup root) {
            transition = trans;
            sceneRoot = root;
        }

        private void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        public void onViewAttachedToWindow(View v) {
        }

        public void onViewDetachedFromWindow(View v) {
            removeListeners();
            c.remove(sceneRoot);
            ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition runningTransition : runningTransitions) {
                    runningTransition.e(sceneRoot);
                }
            }
            transition.a(true);
        }

        @Override
        public boolean onPreDraw() {
            removeListeners();
            if (!c.remove(sceneRoot)) {
                return true;
            }
            final android.support.v4.f.a_2<ViewGroup, ArrayList<Transition>> runningTransitions =
                    getRunningTransitions();
            ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
            ArrayList<Transition> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<Transition>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
            }
            currentTransitions.add(transition);
            transition.a(new v() {
                @Override
                public void a(Transition t) {
                    ArrayList<Transition> currentTransitions1 = runningTransitions.get(sceneRoot);
                    currentTransitions1.remove(t);
                }
            });
            transition.a(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (Transition runningTransition : previousRunningTransitions) {
                    runningTransition.e(sceneRoot);
                }
            }
            transition.a(sceneRoot);
            return true;
        }
    }
}
