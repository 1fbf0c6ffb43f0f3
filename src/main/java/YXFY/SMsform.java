/*
 * Test screen for the SMS payment flow. The load command calls getSMSPackInfo with fixed IDs,
 * shows the result and adds the send command. The send command starts a thread that sends the free
 * SMS if one is set, then the fee SMS getFeeSMSCnt times through sendSMS. smsPackInfo is set only
 * by the load command, and the send command appears only after load has been pressed.
 */
package YXFY;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * 在线支付短信功能调用的测试类
 */
public class SMsform extends Form implements CommandListener{

    //通过在线支付短信功能调用接口 YXFY.SMsPackInfoReader.getSMSPackInfo(...) 获得的短信功能配置文件SMSPack的存储对象
    SMsPackInfoVO smsPackInfo; 
    //StringItem实例，用来显示提示信息
    StringItem stringItem = new StringItem("","");
    //command对象：退出
    Command cmdExit=new Command("退出",Command.EXIT, 1);     
    //command对象：加载
    Command cmdOK=new Command("加载",Command.OK, 1);
    //command对象：发送
    Command cmd=new Command("发送", Command.ITEM, 1);

    //构造函数
    public SMsform() {
        super("SMSPack"); 
        try{
        	//为form添加command
        	this.addCommand(cmdExit);
        	this.addCommand(cmdOK);
        	this.setCommandListener(this);           
        	stringItem.setText("请按键测试...\n");
            super.append(stringItem);
        }catch(Exception e){  
        } 
     
    }

    //按下command，响应command事件
    public void commandAction(Command c,Displayable d) {
        //如果按下的是cmdExit，则退出程序
        if (c==cmdExit) {
        	SMsPackMIDlet.quitApp();
        }
        //如果按下的是cmdOK，则通过 YXFY.SMsPackInfoReader.getSMSPackInfo(...)接口加载与游戏关联的配置文件
        //通过 SMsPackInfoVO.getXX() 获取所需信息，并且在屏幕上显示
        else if(c==cmdOK){
            StringBuffer sb = new StringBuffer();
        	// The fixed fee "2" yields one fee message on channel 2 (unit price 2) or two messages
        	// on channel 1 (unit price 1).
        	try{
                //加载
                smsPackInfo= YXFY.SMsPackInfoReader.getSMSPackInfo("109", "001", "00","000","2");
        	}catch(Exception e){
        	}
        	
        	 //测试用：在屏幕上显示获得的情况
            sb.append("免费号码:").append(smsPackInfo.getFreeSMSNum()).append("\n");
            sb.append("免费内容:").append(smsPackInfo.getFreeSMSContent()).append("\n");
            sb.append("收费号码:").append(smsPackInfo.getFeeSMSNum()).append("\n");
            sb.append("收费内容:").append(smsPackInfo.getFeeSMSContent()).append("\n");
            sb.append("收费条数:").append(smsPackInfo.getFeeSMSCnt()).append("\n");
            sb.append("收费单价:").append(smsPackInfo.getFeeSMSUnitPrice()).append("\n");
            sb.append("收费提示语:").append(smsPackInfo.getFeeSMSTitle()).append("\n");

        	stringItem.setText(sb.toString());
        	//显示cmd
        	this.addCommand(cmd);         
        }
        //如果按下的是cmd，则调用sendSMS(...)，进行短信发送
        else if(c==cmd)
        {
        	// Sending runs on its own thread rather than in the command callback, since opening
        	// and sending on an SMS connection can block.
        	new Thread(){//启动新线程              
                public void run() {
                	StringBuffer sb = new StringBuffer();
	                //发送免费短信
                	if (smsPackInfo.getFreeSMSNum()!=null && smsPackInfo.getFreeSMSContent()!=null){
                		sendSMS(smsPackInfo.getFreeSMSNum(), smsPackInfo.getFreeSMSContent());
                		sb.append("发送免费短信-号码:").append(smsPackInfo.getFreeSMSNum()).append("\n");
                		sb.append("发送免费短信-内容:").append(smsPackInfo.getFreeSMSContent()).append("\n");
                	}
                	//发送收费短信
                	for (int i=0; i<smsPackInfo.getFeeSMSCnt(); i++){
                		sendSMS(smsPackInfo.getFeeSMSNum(), smsPackInfo.getFeeSMSContent());
                		sb.append("发送收费短信第").append(i+1).append("条.\n");
                		sb.append("发送收费短信-号码:").append(smsPackInfo.getFeeSMSNum()).append("\n");
                		sb.append("发送收费短信-内容:").append(smsPackInfo.getFeeSMSContent()).append("\n");
                	}
        	        //测试用：在屏幕上显示发送情况
                	stringItem.setText(sb.toString()+"\n");
                }
            }.start();
        } 
    }
    //******************发送短信******************
    //返回是否发送成功
    static final boolean sendSMS(String destAddr2, String content2){
        String sa="sms://"+destAddr2;
        MessageConnection mc=null;
        try{
        	mc=(MessageConnection)Connector.open(sa);
            TextMessage tmsg=(TextMessage)mc.newMessage(MessageConnection.TEXT_MESSAGE);
            tmsg.setPayloadText(content2);
            mc.send(tmsg);
            mc.close();
            return true;
        }catch(Exception e){}
        return false;
    }
    
}
