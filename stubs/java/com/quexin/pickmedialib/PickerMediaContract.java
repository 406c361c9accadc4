package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/**
 * Stand-in for the maker's media picker library: hands the choice on to the platform's own picker
 * (ACTION_GET_CONTENT) and turns what comes back into picked files.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private Context context;
    private PickerMediaParameter parameter = new PickerMediaParameter();

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        parameter = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(input.type).addCategory(Intent.CATEGORY_OPENABLE);
        if (input.max > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    /**
     * Files past the maximum are left out; fewer than the minimum count as no pick.
     */
    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (clip == null && intent.getData() != null) uris.add(intent.getData());
        }
        ArrayList<n> picked = new ArrayList<>();
        for (Uri uri : uris) {
            if (picked.size() == parameter.max) break;
            n media = n.from(context, uri);
            if (media != null) picked.add(media);
        }
        if (picked.size() < parameter.min) picked.clear();
        return new PickerMediaResult(parameter.requestCode, picked);
    }
}
