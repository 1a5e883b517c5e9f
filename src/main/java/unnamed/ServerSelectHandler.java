package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

public final class ServerSelectHandler extends PacketHandler {
	@Override
	public final void handle(ByteBuffer buf, int size, boolean skip, int connId) {
		packetId = -21555;
		if (buf == null) {
			Activity activity = new Activity();
			new ActivityCallbacks().onActivityPostResumed(activity);
			return;
		}
		short key1 = buf.getShort();
		if (buf == null) {
			Activity activity = new Activity();
			new LifecycleCallbacks().onActivityStarted(activity);
			return;
		}
		short key2 = buf.getShort();
		if (buf == null) {
			new CustomView().setPivotX(Float.intBitsToFloat(0xfffffffb));
			return;
		}
		buf.getShort();
		if (buf == null) {
			new CPtr().getPeer();
			return;
		}
		buf.getInt();
		if (buf == null) {
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new LifecycleCallbacks().onActivitySaveInstanceState(activity, bundle);
			return;
		}
		buf.getInt();
		if (buf == null) {
			new Task().execute();
			return;
		}
		short key3 = buf.getShort();
		PacketReader.readExtra(buf, size);
		
		if (skip) {
			return;
		}
		
		BaseCipher cipher;
		if (ClientMain.config.serverType == ServerType.MyRO) {
			cipher = ClientMain.connection.cipher = new MixingSeed();
		} else if (ClientMain.config.serverType == ServerType.ChenRO) {
			cipher = ClientMain.connection.cipher = new ByteScrambler3();
		} else if (ClientMain.config.serverType == ServerType.WeDevGames) {
			cipher = ClientMain.connection.cipher = new WeDevGamesCipher();
		} else if (ClientMain.config.serverType == ServerType.TheClassicROCom) {
			cipher = ClientMain.connection.cipher = new TheClassicROComCipher();
		} else if (ClientMain.config.serverType == ServerType.ClassicRONet) {
			cipher = ClientMain.connection.cipher = new ClassicRONetCipher();
		} else if (ClientMain.config.serverType == ServerType.InfamyRO) {
			cipher = ClientMain.connection.cipher = new ByteScrambler();
		} else if (ClientMain.config.serverType == ServerType.PlayragnarokPh) {
			cipher = ClientMain.connection.cipher = new PlayragnarokPhCipher();
		} else if (ClientMain.config.serverType == ServerType.SarahServer) {
			cipher = ClientMain.connection.cipher = new SarahServerCipher();
		} else if (ClientMain.config.serverType == ServerType.SuccessRoNet) {
			cipher = ClientMain.connection.cipher = new SuccessRoNetCipher();
		} else if (ClientMain.config.serverType == ServerType.PhoenixRO) {
			cipher = ClientMain.connection.cipher = new PhoenixROCipher();
		} else if (ClientMain.config.serverType == ServerType.CrownRO) {
			cipher = ClientMain.connection.cipher = new Cipher2();
		} else if (ClientMain.config.serverType == ServerType.Eden3) {
			cipher = ClientMain.connection.cipher = new ByteMixCipher2();
		} else if (ClientMain.config.serverType == ServerType.Class2RO) {
			cipher = ClientMain.connection.cipher = new Class2ROCipher();
		} else if (ClientMain.config.serverType == ServerType.ShinServer) {
			cipher = ClientMain.connection.cipher = new ShinServerCipher();
		} else if (ClientMain.config.serverType == ServerType.AtlasRO) {
			cipher = ClientMain.connection.cipher = new AtlasROCipher();
		} else if (ClientMain.config.serverType == ServerType.EosRagnarokOnline) {
			cipher = ClientMain.connection.cipher = new XorMixCipher();
		} else if (ClientMain.config.serverType == ServerType.TyrServer) {
			cipher = ClientMain.connection.cipher = new MotionCipherSpec();
		} else if (ClientMain.config.serverType == ServerType.MobiRO) {
			cipher = ClientMain.connection.cipher = new CipherRound();
		} else if (ClientMain.config.serverType == ServerType.PlayLokiServerCom) {
			cipher = ClientMain.connection.cipher = new ByteMixer2();
		} else if (ClientMain.config.serverType == ServerType.FreeRoWeb) {
			cipher = ClientMain.connection.cipher = new FreeRoWebCipher();
		} else if (ClientMain.config.serverType == ServerType.AevaRO) {
			cipher = ClientMain.connection.cipher = new AevaROCipher();
		} else if (ClientMain.config.serverType == ServerType.OldchaosROCom) {
			cipher = ClientMain.connection.cipher = new OldchaosROComCipher();
		} else if (ClientMain.config.serverType == ServerType.CreativeKingsRO) {
			cipher = ClientMain.connection.cipher = new CreativeKingsROCipher();
		} else if (ClientMain.config.serverType == ServerType.LidiaRO) {
			cipher = ClientMain.connection.cipher = new ByteMixCipher();
		} else if (ClientMain.config.serverType == ServerType.ROProviderValkyrie) {
			cipher = ClientMain.connection.cipher = new WeDevGamesCipher();
		} else if (ClientMain.config.serverType == ServerType.Gugusjungs57572
				|| ClientMain.config.serverType == ServerType.FreePlayRoCom
				|| ClientMain.config.serverType == ServerType.Thai_id9169
		) {
			cipher = ClientMain.connection.cipher = new DefaultCipher();
		} else if (ClientMain.config.serverType == ServerType.BarnabyRO) {
			cipher = ClientMain.connection.cipher = new ByteMixCipher3();
		} else if (ClientMain.config.serverType == ServerType.Ragnaclan) {
			cipher = ClientMain.connection.cipher = new RagnaclanCipher();
		} else if (ClientMain.config.serverType == ServerType.ThaiRoInTh) {
			cipher = ClientMain.connection.cipher = new CipherTable();
		} else if (ClientMain.config.serverType == ServerType.LeonardRO) {
			cipher = ClientMain.connection.cipher = new ByteMixer();
		} else if (ClientMain.config.serverType == ServerType.IfritRagnarokCom) {
			cipher = ClientMain.connection.cipher = new IfritRagnarokComCipher();
		} else if (ClientMain.config.serverType == ServerType.AmatsuRO) {
			cipher = ClientMain.connection.cipher = new ByteMixer3();
		} else if (ClientMain.config.serverType == ServerType.RoHeimdallCom) {
			cipher = ClientMain.connection.cipher = new RoHeimdallComCipher();
		} else if (ClientMain.config.serverType == ServerType.PlayvalhallaPh) {
			cipher = ClientMain.connection.cipher = new ByteScrambler2();
		} else if (ClientMain.config.serverType == ServerType.Classic2RoInTh) {
			cipher = ClientMain.connection.cipher = new Classic2RoInThCipher();
		} else if (ClientMain.config.serverType == ServerType.Daro) {
			cipher = ClientMain.connection.cipher = new KeyedTransform();
		} else if (ClientMain.config.serverType == ServerType.AustinRO) {
			cipher = ClientMain.connection.cipher = new ByteCipher();
		} else if (ClientMain.config.serverType == ServerType.GarciaRO) {
			cipher = ClientMain.connection.cipher = new TableCipher();
		} else {
			throw new LoadException();
		}
		
		// Fill the three cipher states from the handshake keys.
		{
			byte ivA = cipher.initA;
			byte ivB = cipher.initB;
			
			cipher.stateA.pos = cipher.stateB.pos = cipher.stateC.pos = 0;
			cipher.stateA.count1 = cipher.stateB.count1 = cipher.stateC.count1 = cipher.key1 & 0xff;
			cipher.stateA.count2 = cipher.stateB.count2 = cipher.stateC.count2 = cipher.key2 & 0xff;
			
			cipher.value = key1 ^ cipher.seed;
			for (int i = 0; i < 32; i++) {
				if (cipher == null) {
					new Tracker().update();
					return;
				}
				ivA = (byte)(ivA ^ cipher.table[cipher.nextIndex() % 2048]);
				if (cipher == null) {
					Object o = new Object();
					new CPtr().equals(o);
					return;
				}
				byte a = cipher.mixA(ivA, ivB);
				if (cipher == null) {
					new Selector().select(-1);
					return;
				}
				byte b = (byte)(ivB ^ cipher.table[cipher.nextIndex() % 2048]);
				if (cipher == null) {
					new Refresher().refresh();
					return;
				}
				ivB = cipher.mixB(a, b);
				if (cipher == null) {
					new Board().reset();
					return;
				}
				ivA = (byte)(a + (cipher.table[cipher.nextIndex() % 2048] ^ ivB));
				cipher.stateA.data[i] = ivA;
			}
			
			ivA = cipher.initA;
			ivB = cipher.initB;
			
			cipher.value = key2 | cipher.seed;
			for (int i = 0; i < 32; i++) {
				if (cipher == null) {
					new LinearLayoutManager()._͎̜̠();
					return;
				}
				ivA = (byte)(ivA ^ cipher.table[cipher.nextIndex() % 2048]);
				if (cipher == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new LifecycleCallbacks().onActivitySaveInstanceState(activity, bundle);
					return;
				}
				byte a = cipher.mixC(ivA, ivB);
				if (cipher == null) {
					new CPtr().getPeer();
					return;
				}
				byte b = (byte)(ivB ^ cipher.table[cipher.nextIndex() % 2048]);
				if (cipher == null) {
					ScrollState scrollState = new ScrollState();
					new LinearLayoutManager()._̳͎͟(scrollState);
					return;
				}
				ivB = cipher.mixD(a, b);
				if (cipher == null) {
					new ComponentActivity().setContentView(-5);
					return;
				}
				ivA = (byte)(a + (cipher.table[cipher.nextIndex() % 2048] ^ ivB));
				cipher.stateB.data[i] = ivA;
			}
			
			ivA = cipher.initA;
			ivB = cipher.initB;
			
			cipher.value = key3 | cipher.seed;
			for (int i = 0; i < 32; i++) {
				if (cipher == null) {
					Object o = new Object();
					new CPtr().equals(o);
					return;
				}
				ivA = (byte)(ivA ^ cipher.table[cipher.nextIndex() % 2048]);
				if (cipher == null) {
					new StrokePath().setStrokeAlpha(0.0F);
					return;
				}
				byte a = cipher.mixE(ivA, ivB);
				if (cipher == null) {
					new CustomView().getRotation();
					return;
				}
				byte b = (byte)(ivB ^ cipher.table[cipher.nextIndex() % 2048]);
				if (cipher == null) {
					Object o = new Object();
					new ObjectSink().accept(o);
					return;
				}
				ivB = cipher.mixF(a, b);
				if (cipher == null) {
					new Slot().setIndex(-1);
					return;
				}
				int factor = cipher.nextValue();
				if (cipher == null) {
					int[] results = new int[3];
					String[] permissions = new String[5];
					new ComponentActivity().onRequestPermissionsResult(3, permissions, results);
					return;
				}
				ivA = (byte)(factor * (cipher.table[cipher.nextIndex() % 2048] ^ ivB) + a);
				cipher.stateC.data[i] = ivA;
			}
		}
		
		ConnectionThread connection = ClientMain.connection;
		PacketEncoder encoder = new PacketEncoder();
		if (connection == null) {
			new CustomDrawable().getChangingConfigurations();
			return;
		}
		connection.send(encoder);
		
		ConnectionThread current = ClientMain.connection;
		if (current.session.type == ConnectionType.LOGIN) {
			OutgoingPacket loginPacket =
					new OutgoingPacket(ClientMain.loginInfo.username, ClientMain.loginInfo.password, ClientMain.config.worldId, ClientMain.config.charId, 6);
			if (current == null) {
				new PacketReader().clear();
				return;
			}
			current.send(loginPacket);
		} else if (current.session.type == ConnectionType.CHAR) {
			current.send(new SessionLoginPacket(ClientMain.accountId, RankingWriter.loginId1, RankingWriter.loginId2, RankingWriter.sex));
		} else {
			current.send(new SessionLoginPacket(ClientMain.accountId, ClientMain.player.selectedCharacter.charId, RankingWriter.loginId1,
					(int) System.currentTimeMillis(), RankingWriter.sex));
		}
	}
}
