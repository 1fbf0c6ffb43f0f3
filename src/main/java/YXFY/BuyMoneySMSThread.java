/*
 * Buys in-game coins by text message for a ConfigView on its own thread. It sends an optional free
 * message, then paid messages until a stored counter reaches its target, and then credits coins
 * and clears the view's purchase flags. Settings and the counter live in MainMID.DB, which is
 * flushed when the run ends.
 */
package YXFY;

class BuyMoneySMSThread extends Thread {
    private final ConfigView outer;
    BuyMoneySMSThread(ConfigView view) {
        outer = view;
    }

    public void run() {
        try{
            do{
                // A stored "0" means no free message; DataBase seeds "0" when the pack info gives
                // none.
                if(!MainMID.DB.readParm("getFreeSMSNum")[0].equals("0")||!MainMID.DB.readParm("getFreeSMSContent")[0].equals("0")){
                    boolean flag = outer.sendSMS(MainMID.DB.readParm("getFreeSMSNum")[0],MainMID.DB.readParm("getFreeSMSContent")[0]);
                            if(flag){
                                outer.sendNum++;
                            }
                        }
                    int co = Integer.parseInt(MainMID.DB.readParm("getFeeCo")[0]);
                    // The messages needed are 2 divided by the unit price, with integer division:
                    // a price of 2 needs one message. Starting at the stored counter resumes a
                    // purchase that was left part way.
                    for(int i=co;i<2/Integer.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0]);i++){
                        boolean flag = outer.sendSMS(MainMID.DB.readParm("getFeeSMSNum")[0],MainMID.DB.readParm("getFeeSMSContent")[0]);
                        if(flag){
                            outer.sendNum++;

                            int co1 = Integer.parseInt(MainMID.DB.readParm("getFeeCo")[0]);
                            int count=co1+1;
                            MainMID.DB.updateParm("getFeeCo",String.valueOf(count));
                            // Reaching the target credits 5000 coins, resets the counter to 0 and
                            // clears the view's flags.
                            if(Integer.parseInt(MainMID.DB.readParm("getFeeCo")[0])>=2/Integer.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])){
                                outer.sendNum=0;
                                MainMID.DB.updateParm("money",String.valueOf(Integer.parseInt(MainMID.DB.readParm("money")[0])+5000));
                                MainMID.DB.updateParm("getFeeCo",String.valueOf(0));
                                outer.feeLayer=-1;
                                outer.isCg=true;
                                outer.buyReq=false;
                                outer.freenum=0;
                                outer.isSend=false;
                            }
                        }else{
                            outer.feeLayer=-1;
                        }
                    }
                }while(false);
        }catch(Exception ex){}
        MainMID.DB.flush();
    }
}
