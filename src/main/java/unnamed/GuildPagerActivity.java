/*
 * Drives a guild screen: when shown, it asks the server for five kinds of guild data over the
 * shared connection, then fills a header with the player's title and portrait and a pager of five
 * panels. The panels are built once in the constructor and kept in fields, and each refresh hands
 * those same instances to a new adapter. Sending stops as soon as the connection is found absent,
 * and nothing is then refreshed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.arunafeltzro.andro.R;

public final class GuildPagerActivity extends BaseActivity {
    public ViewPager viewPager;
    public GuildBasicPanel basicPanel;
    public GuildMembersFragment membersPanel;
    public GuildPositionsFragment positionsPanel;
    public GuildExpulsionsActivity expulsionsPanel;
    public ExtraPanelView extraPanel;
    public ImageView portrait;
    public TextView nameText;

    public GuildPagerActivity() {
        // The view lookups at the end read rootView after super() has run with this layout id.
        super(R.layout.guild_pager);
        this.basicPanel = new GuildBasicPanel();
        this.membersPanel = new GuildMembersFragment();
        this.positionsPanel = new GuildPositionsFragment();
        this.expulsionsPanel = new GuildExpulsionsActivity();
        // Hands the expulsions panel's list to the inherited listHolder, so it must come after
        // that panel is created.
        listHolder.view = expulsionsPanel.list;
        this.extraPanel = new ExtraPanelView();
        this.viewPager = rootView.findViewById(R.id.viewpager);
        this.portrait = rootView.findViewById(R.id.imageView1);
        this.nameText = rootView.findViewById(R.id.textView1);
    }

    @Override
    public final void onHidden() {}

    @Override
    public final void onShown() {
        // ClientMain.connection is read again before every send, so a connection lost midway ends
        // the sequence there, and the requests already sent stay sent.
        ConnectionThread connection = ClientMain.connection;
        // Requests go out in the order 1, 5, 3, 4, 2, each with no payload.
        OutgoingPacket packet = new OutgoingPacket(1, null, null, null);

        if (connection == null) {
            new ViewHelper().setPivotY(Float.intBitsToFloat(-4));
            return;
        }
        connection.send(packet);
        ConnectionThread connection2 = ClientMain.connection;
        OutgoingPacket packet2 = new OutgoingPacket(5, null, null, null);

        if (connection2 == null) {
            new ArgHandler().setDuration(5);
            return;
        }
        connection2.send(packet2);
        ConnectionThread connection3 = ClientMain.connection;
        OutgoingPacket packet3 = new OutgoingPacket(3, null, null, null);

        if (connection3 == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        connection3.send(packet3);
        ConnectionThread connection4 = ClientMain.connection;
        OutgoingPacket packet4 = new OutgoingPacket(4, null, null, null);

        if (connection4 == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        connection4.send(packet4);
        ConnectionThread connection5 = ClientMain.connection;
        OutgoingPacket packet5 = new OutgoingPacket(2, null, null, null);

        if (connection5 == null) {
            new LifecycleCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
        }
        connection5.send(packet5);
        if (this == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        // Reached only after all five requests have been handed to the connection.
        this.refreshViews();
    }

    public final void refreshViews() {
        // Can be called on its own, and does nothing until isReady() is true.
        if (!this.isReady()) {
            return;
        }
        TextView view = this.nameText;
        String title = ClientMain.player.title;

        if (view == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }
        view.setText(title);
        ImageView iv = this.portrait;
        SpriteBitmapLoader loader = ClientMain.spriteLoader;
        SceneState entity = ClientMain.player;
        // The portrait is picked by the player's mode and value, passed to the loader in that
        // order.
        int unitId = entity.mode;
        int unitId2 = entity.value;

        if (loader == null) {
            new FrameRenderer().setFrame(5);
            return;
        }
        Bitmap bitmap = loader.getBitmap(unitId, unitId2);

        if (iv == null) {
            new Allocator().allocate(new Slot[4], 3);
            return;
        }
        iv.setImageBitmap(bitmap);
        // Without a board the header is still updated, but the pager gets no adapter.
        if (ClientMain.player.board == null) {
            return;
        }
        // Page order differs from field order: extraPanel is page 3 and expulsionsPanel is page 4.
        BaseFragment[] panels = new BaseFragment[5];
        panels[0] = this.basicPanel;
        panels[1] = this.membersPanel;
        panels[2] = this.positionsPanel;
        panels[3] = this.extraPanel;
        panels[4] = this.expulsionsPanel;
        for (int panel_index = 0; panel_index < panels.length; ++panel_index) {
            BaseFragment panel = panels[panel_index];

            if (panel == null) {
                new ActivityTracker().onActivityStopped(new Activity());
                return;
            }
            // Each panel gets onLayoutReady before any of them is given to the pager.
            panel.onLayoutReady();
        }
        ViewPager pager = this.viewPager;
        // A new adapter wraps the same panel instances on every refresh.
        ViewPagerAdapter adapter = new ViewPagerAdapter(panels);

        if (pager == null) {
            new ErrorHandler().report();
            return;
        }
        pager.setAdapter(adapter);
    }
}
