/*
 * Keeps every game setting in memory as a name mapped to a two-string array, and mirrors it in one
 * RMS record per name. It remembers each record id so later flushes overwrite records rather than
 * append. The constructor loads the existing records, seeds defaults for absent names and saves
 * only if seeding added any. After that, readers and writers share the table under the object
 * lock, and nothing reaches the record store until flush.
 */
package YXFY;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * 游戏参数存储：每个参数一条记录，记录为名称加两个字段。updateParm只改第一个字段，flush写入记录库。
 */
public class DataBase {
	static final String STORE_NAME = "YXFY";

	//参数名 -> String[2]
	private Hashtable parms = new Hashtable();
	//参数名 -> 记录号
	private Hashtable ids = new Hashtable();

	public DataBase() {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				int id = re.nextRecordId();
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(id)));
				String name = in.readUTF();
				// A record is three UTF strings in order: name, first value, second value. flush
				// writes the same order.
				parms.put(name, new String[] { in.readUTF(), in.readUTF() });
				ids.put(name, new Integer(id));
			}
			re.destroy();
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("读取记录出错，原因" + e.toString());
		}
		//首次运行时写入初始值
		String[] zero = { "money", "b_money", "exp", "gk_curr", "gk_jh", "mj_m_jh", "mj_zc_m", "freenum", "getFeeCo" };
		for (int i = 0; i < zero.length; i++) {
			seed(zero[i], "0");
		}
		seed("fys", "6");
		for (int i = 0; i < 10; i++) {
			seed("g" + i + "_g", "0");
		}
		// The pack info is fetched only when the fee number is absent, so a saved store keeps its
		// message settings. A null free number or content becomes "0", which BuyMoneySMSThread
		// reads as no free message.
		if (!parms.containsKey("getFeeSMSNum")) {
			SMsPackInfoVO vo = SMsPackInfoReader.getSMSPackInfo("109", "001", "00", "000", "2");
			seed("getFreeSMSNum", vo.getFreeSMSNum() == null ? "0" : vo.getFreeSMSNum());
			seed("getFreeSMSContent", vo.getFreeSMSContent() == null ? "0" : vo.getFreeSMSContent());
			seed("getFeeSMSNum", vo.getFeeSMSNum());
			seed("getFeeSMSContent", vo.getFeeSMSContent());
			seed("getFeeSMSTitle", vo.getFeeSMSTitle());
			seed("getFeeSMSCnt", String.valueOf(vo.getFeeSMSCnt()));
			seed("getFeeSMSUnitPrice", String.valueOf(vo.getFeeSMSUnitPrice()));
			seed("getFeeSMSUnitPriceParr", vo.getFeeSMSNum());
		}
		//有新写入的初始值时才保存
		if (parms.size() > ids.size()) {
			flush();
		}
	}

	private void seed(String name, String value) {
		if (!parms.containsKey(name)) {
			// Both fields start equal, so the second keeps the seeded default after updateParm
			// changes the first.
			parms.put(name, new String[] { value, value });
		}
	}

	//读取参数，不存在时返回null
	public synchronized String[] readParm(String name) {
		return (String[]) parms.get(name);
	}

	//修改参数的第一个字段
	public synchronized void updateParm(String name, String value) {
		String[] v = (String[]) parms.get(name);
		if (v == null) {
			parms.put(name, new String[] { value, value });
		} else {
			v[0] = value;
		}
	}

	//写入记录库
	public synchronized void flush() {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			for (Enumeration keys = parms.keys(); keys.hasMoreElements();) {
				String name = (String) keys.nextElement();
				String[] v = (String[]) parms.get(name);
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bo);
				out.writeUTF(name);
				out.writeUTF(v[0]);
				out.writeUTF(v[1]);
				byte[] b = bo.toByteArray();
				Integer id = (Integer) ids.get(name);
				if (id == null) {
					// A name without a record id gets a new record, and its id is kept so the next
					// flush updates that record in place.
					ids.put(name, new Integer(rs.addRecord(b, 0, b.length)));
				} else {
					rs.setRecord(id.intValue(), b, 0, b.length);
				}
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("保存记录出错，原因" + e.toString());
		}
	}
}
