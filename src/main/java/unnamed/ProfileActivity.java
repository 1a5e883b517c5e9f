/*
 * A profile screen that renders the character state (zeny, HP, SP, experience, weight, class and
 * levels) into its own views. Each update method takes the state and writes text or progress
 * values, and most also mirror a compact form into the mini profile fragment. When shown, the
 * screen refreshes the mini profile and places the HUD overlay below its root view. When hidden,
 * it restores the profile image from the HUD's first icon.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.text.NumberFormat;

public final class ProfileActivity extends BaseActivity {
	/**
	 * Field initializers run after the BaseActivity constructor returns, so these lookups depend
	 * on rootView already being set by that constructor.
	 */
	public TextView nameText = (TextView) rootView.findViewById(R.id.textview_name);
	public TextView classText = (TextView) rootView.findViewById(R.id.textview_class);
	public TextView zenyText = (TextView) rootView.findViewById(R.id.textview_zeny);
	public TextView baseLevelText = (TextView) rootView.findViewById(R.id.textview_lv);
	public TextView jobLevelText = (TextView) rootView.findViewById(R.id.textview_jlv);

	public TextView hpText = (TextView) rootView.findViewById(R.id.textview_hp);
	public TextView spText = (TextView) rootView.findViewById(R.id.textview_sp);

	public TextView weightText = (TextView) rootView.findViewById(R.id.textview_weight);

	public ProgressBar hpBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
	public ProgressBar spBar = (ProgressBar) rootView.findViewById(R.id.progressBar2);
	public ProgressBar baseExpBar = (ProgressBar) rootView.findViewById(R.id.progressBar3);
	public ProgressBar jobExpBar = (ProgressBar) rootView.findViewById(R.id.progressBar4);
	
	
	/**
	 * Holds the compact copies of zeny, level and experience that the update methods keep in step
	 * with this screen.
	 */
	public MiniProfileFragment miniProfile = new MiniProfileFragment();
	
	
	public void updateZeny(int zeny){
		// Uses the default locale's grouping. In an English locale, 1234567 becomes "1,234,567",
		// shown as "1,234,567 Z" in both views.
		String amount = NumberFormat.getInstance().format(zeny);
		
		zenyText.setText(new StringBuilder().append(amount).append(" Z").toString());
		miniProfile.rankValueText.setText(new StringBuilder().append(amount).append(" Z").toString());
	}

	public void updateZeny(final SceneState state){
			updateZeny(state.zeny);
	}
	
	public void updateAll(){
		// The full screen refreshes first, then the mini profile.
		refresh();

		miniProfile.refresh();
	}	
	
	public void updateHp(SceneState state){
		// Gives text such as "50 / 120", and the bar's maximum is set before its progress so the
		// value is not clamped to an old maximum.
		hpText.setText(new StringBuilder().append("").append(state.hp).append(" / ").append(state.maxHp).toString());
		hpBar.setMax(state.maxHp);
		hpBar.setProgress(state.hp);
	}

	public void updateSp(SceneState state){
		spText.setText(new StringBuilder().append("").append(state.sp).append(" / ").append(state.spMax).toString());
		spBar.setMax(state.spMax);
		spBar.setProgress(state.sp);
	}
	
	public void updateExp(SceneState state){
		// The guard of at least 1 prevents division by zero. When there is no maximum, both bars
		// are hidden instead.
		if(state.baseExpMax >= 1){
			miniProfile.progressBarPrimary.setVisibility(View.VISIBLE);
			baseExpBar.setVisibility(View.VISIBLE);

			baseExpBar.setMax(100);
			// Multiplies before dividing to keep precision, then truncates to a whole percent. For
			// example, 250 of 1000 gives 25.
			baseExpBar.setProgress((int) ((state.baseExp * 100) / state.baseExpMax));

			// The mini bar copies the computed maximum and percent instead of recomputing them.
			miniProfile.progressBarPrimary.setMax(baseExpBar.getMax());
			miniProfile.progressBarPrimary.setProgress(baseExpBar.getProgress());
		} else {
			baseExpBar.setVisibility(View.INVISIBLE);
			miniProfile.progressBarPrimary.setVisibility(View.INVISIBLE);
		}
		
	}
	
	public void updateJobExp(SceneState state){
		if(state.jobExpMax >= 1){
			jobExpBar.setVisibility(View.VISIBLE);
			miniProfile.progressBarSecondary.setVisibility(View.VISIBLE);

			jobExpBar.setMax(100);
			// Uses the same percent calculation as base experience. For example, 30 of 40 gives
			// 75.
			jobExpBar.setProgress((int) ((state.jobExp * 100) / state.jobExpMax));
			
			miniProfile.progressBarSecondary.setMax(jobExpBar.getMax());
			miniProfile.progressBarSecondary.setProgress(jobExpBar.getProgress());
		} else {
			jobExpBar.setVisibility(View.INVISIBLE);
			miniProfile.progressBarSecondary.setVisibility(View.INVISIBLE);
		}
	}
	
	public void updateWeight(SceneState state){
		// Raw weight is divided by 10 with integer division, so 1234 displays as 123.
		weightText.setText(new StringBuilder("Weight : ").append(state.weight / 10).append(" / ").append(state.maxWeight / 10).toString());
		// The compact mini profile form passes the same scaled values through CryptoUtil.format.
		miniProfile.gradeText.setText(new StringBuilder("W: ").append(CryptoUtil.format(state.weight / 10)).append(" / ").append(CryptoUtil.format(state.maxWeight / 10)).toString());
	}
	
	public void updateClass(SceneState state){
		// The class id is narrowed to short and combined with subId to look up the displayed job
		// name.
		final String name = ClientMain.spriteLoader.getJobName((short) state.classId, state.subId);
		classText.setText(name);
	}
	
	public void updateBaseLevel(SceneState state){
		baseLevelText.setText(new StringBuilder().append("Base Lv. ").append(state.level).toString());
		// The mini profile gets a shorter label such as "Lv42".
		miniProfile.rankTitleText.setText(new StringBuilder().append("Lv").append(state.level).toString());
	}
	
	public void updateJobLevel(SceneState state){
		jobLevelText.setText(new StringBuilder().append("Job Lv. ").append(state.jobLevel).toString());
		miniProfile.rankLabelText.setText(new StringBuilder().append("JLv").append(state.jobLevel).toString());
	}
	
	@Override
	public final void onHidden(){
		// The profile image is looked up on the main activity, not in this screen's root view.
		final Activity activity = ClientMain.activity;
		final ImageView profileImage = (ImageView) activity.findViewById(R.id.imageview_profile);
		// first bitmap of the display is the profile picture
		final Bitmap bitmap = ClientMain.activity.hud.profileIcons[0];
		profileImage.setImageBitmap(bitmap);
	}
	
	@Override
	public final void onShown(){
		miniProfile.refresh();

		// Positions the HUD overlay below this screen's root view by id, so the root view needs a
		// valid id.
		final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ClientMain.activity.hud.overlayView.getLayoutParams();

		layoutParams.addRule(RelativeLayout.BELOW, rootView.getId());
		ClientMain.activity.hud.overlayView.setLayoutParams(layoutParams);
	}

	public ProfileActivity() {
		// Inflates the profile layout, which must contain every view id looked up in the fields.
		super(R.layout.profile);
	}
}
