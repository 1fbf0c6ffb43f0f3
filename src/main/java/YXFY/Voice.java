/*
 * Builds one shared object that loads two MIDI resources into looping players at volume 50 and
 * switches between them. getInstance creates it on first call, and the constructor loads the
 * streams and players. setPlayId picks the track index. playVoice stops every player and then
 * starts the chosen one, and stopVoice stops them all, each on its own thread. release closes the
 * players and streams. The streams, players and volume controls are static, so every caller shares
 * them.
 */
package YXFY;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Voice {
	private static InputStream[] ins=null;
	static Player[] pls=null;
	private static VolumeControl[] controls=null;
	int vid=0;
	int songSize=50;
	private static Voice instance=null;
	
	private Voice() {
		init();
	}
	
	private void init() {
		ins=new InputStream[2];
		try {
			// A failure here is only printed, and the player step below then runs with whatever
			// streams were set.
			ins[0]=getClass().getResourceAsStream("/0.mid");
			ins[1]=getClass().getResourceAsStream("/1.mid");
		}catch (Exception e) {
			System.out.println("载入声音文件出错，原因"+e.toString());
		}
		pls=new Player[2];
		// Any exception ends this block early and is only printed, so later players and controls
		// stay null.
		try {
			pls[0]=Manager.createPlayer(ins[0],"audio/midi");
			pls[0].realize();
			// Loop count -1 makes each track repeat until stop is called.
			pls[0].setLoopCount(-1);
			pls[1]=Manager.createPlayer(ins[1],"audio/midi");
			pls[1].realize();
			pls[1].setLoopCount(-1);
			
			controls=new VolumeControl[3];
			controls[0]=(VolumeControl)pls[0].getControl("VolumeControl");
			controls[0].setLevel(songSize);
			controls[1]=(VolumeControl)pls[1].getControl("VolumeControl");
			controls[1].setLevel(songSize);
		}catch(Exception e) {
			 System.out.println("生成播放器出错，原因"+e.toString());
		}
	}

	
	public static Voice getInstance() {
		if(instance==null) instance=new Voice();
		return  instance;
		
	}
	
	//设置音乐ID
	public void setPlayId(int id) {
		vid=id;
		// Out-of-range ids fall back to 0, so with two players both -1 and 2 give 0.
		if(vid<0 || vid>pls.length-1){
			vid=0;
		}
	}
	
	//播放
	public void playVoice(){
		// Starting a new thread lets the caller return without waiting on the players.
		new Thread(){
			public void run() {
				try {
					if(pls!=null){
						for(int pid=0;pid<pls.length;pid++) {
							if(pls[pid]!=null) {
								pls[pid].stop();
							}
						}
						// All players were stopped first, so at most one track sounds at a time.
						for(int pid=0;pid<pls.length;pid++) {
							if(pid==vid) {
								if(pls[pid]!=null) {
									pls[pid].start();
									break;
								}	
							}
						}
					}
				}catch (Exception e) {
					System.out.println("播放出错，原因"+e.toString());
				}
			}	
		}.start();	
		
	}
	//停止播放
	public void stopVoice() {
		 new Thread(){
			 public void run() {
				 try {
						if(pls!=null){
							for(int pid=0;pid<pls.length;pid++) {
								if(pls[pid]!=null) {
									pls[pid].stop();
								}
							}
						}
					}catch (Exception e) {
						System.out.println("播放出错，原因"+e.toString());
					}
				}	
			}.start();	
	}
		
	//释放
	public void release() {
		try {
			for(int p=0;p<pls.length;p++) {
				pls[p].close();
			}
			// Once pls is null, playVoice and stopVoice skip their work because they check pls for
			// null.
			pls=null;
			for(int i=0;i<ins.length;i++) {
				ins[i].close();
			}
			ins=null;
			System.gc();
		}catch (Exception e) {
			System.out.println("释放出错，原因"+e.toString());
		}
	}
}
