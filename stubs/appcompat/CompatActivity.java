// Stand-in for AppCompat's AppCompatActivity, on the framework Activity: its delegate and its
// activity result registry.
package appcompat;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import contract.StartForResult;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public class CompatActivity extends Activity {

    public final ResultRegistry resultRegistry = new ResultRegistry();
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    private CompatDelegateImpl delegate;

    public CompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegateImpl(this);
        }
        return delegate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultRegistry.dispatch(requestCode, resultCode, data);
    }

    public final class ResultRegistry {

        /** For each request code: parses its result with the contract and hands it to the callback. */
        private final SparseArray<BiConsumer<Integer, Intent>> results = new SparseArray<>();

        /** Registers the contract under the next request code; its launcher starts it for a result. */
        @SuppressWarnings("unchecked")
        public ActivityResultLauncher<Intent> c(String key, final Activity owner, final StartForResult contract, ActivityResultCallback callback) {
            final int requestCode = results.size() + 1;
            results.put(requestCode, (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
            return new ActivityResultLauncher<Intent>() {
                @Override
                public void launch(Intent input) {
                    owner.startActivityForResult(contract.createIntent(owner, input), requestCode);
                }
            };
        }

        void dispatch(int requestCode, int resultCode, Intent data) {
            final BiConsumer<Integer, Intent> result = results.get(requestCode);
            if (result != null) {
                result.accept(resultCode, data);
            }
        }
    }
}
