package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout partial_difficulty_level.xml: its root and the views the screens use. */
public class PartialDifficultyLevelBinding extends ViewDataBinding {

    public PartialDifficultyLevelBinding(View[] roots) {
        super(roots[0]);
    }
}
