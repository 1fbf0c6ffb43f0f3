/*
 * Builds SMS billing instructions for one payment request from the bundled resource /dcn.bin. That
 * resource is read as "key:value" lines, values are decoded with decodeInfo, and they are combined
 * with the caller's IDs. getSMSPackInfo is the entry point: it validates the IDs and calls
 * getFeeSMSInfo for the fee destination, content, unit price, prompt and exact flag. Only when
 * that destination is exact does it also call getFreeSMSInfo for a free message. Both helpers
 * reread the resource on each call. Where a field holds several ';'-separated choices, one index
 * is picked from the current time, so the code, destination and prompt lists must line up entry by
 * entry.
 */
package YXFY;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SMsPackInfoReader {
    //收费代码1
    private static final String DJ_SMS_CODE1 = "DJSMSCode1";
    //<无表情>收费手机号码1
    private static final String DJ_SMS_DEST1 = "DJSMSDest1";
    //收费提示语1
    private static final String DJ_SMS_DESC1 = "DJSMSDesc1";
    
    //收费代码2
    private static final String DJ_SMS_CODE2 = "DJSMSCode2";
    //<有表情>收费手机号码2
    private static final String DJ_SMS_DEST2 = "DJSMSDest2";
    //收费提示语2
    private static final String DJ_SMS_DESC2 = "DJSMSDesc2";
    
    //免费代码
      private static final String DJ_SMS_FREE_CODE = "DJFreeCode";
    //免费目标手机号码
      private static final String DJ_SMS_FREE_DEST = "DJFreeDest";
    
      /**
       * A flag value of "1", or "1" at the chosen index of a ';' list, makes the content carry
       * getWordsFromNumber's base-62 text instead of the raw IDs.
       */
      private static final String DJ_SMS_SHORT_CODE1="DJSMSShortCode1";
      private static final String DJ_SMS_SHORT_CODE2="DJSMSShortCode2";
    
    
     //短代码转换时 cpId+gameId+channelId 组成的数字上限
    private static final int MAX_CODE_INTEGER = 916132831;
    
    /**
     * 合并免费代码编码 注意：免费代码编码和收费代码编码的合并规律不完全相同
     * 
     * @param cpId
     *            厂商ID
     * @param gameId
     *            游戏ID
     * @return 通道扣费代码编码
     */
    private static String[] getFreeSMSInfo(String cpId, String gameId, String actionId, String eqpId,
            String feeCode) {

        // Every failure in here ends in the same IllegalArgumentException: a missing free field (a
        // null passed to decodeInfo), a code without '|', or fewer destinations than codes.
        try {
            String packInfo = readBinRaw();
            String freecode = decodeInfo(getFieldValue(packInfo, DJ_SMS_FREE_CODE));
            String freedest = decodeInfo(getFieldValue(packInfo, DJ_SMS_FREE_DEST));

            // The check is indexOf > 0, so a value that starts with ';' is treated as one entry,
            // not as a list.
            if (freecode.indexOf(';') > 0) {
                String[] freecodes = split(freecode, ";");
                String[] freedests = split(freedest, ";");

                // Example: with 3 codes and a time ending in 1234 ms, 1234 % 3 = 1, so the second
                // code and the second destination are used together.
                int pos = (int) (System.currentTimeMillis() % (freecodes.length));

                freecode = freecodes[pos];
                freedest = freedests[pos];

            }

            int pos = freecode.indexOf('|');
            // Content is the code text before '|', then the four IDs, then the text after '|',
            // then '-' and the fee. With "A|B", IDs 109, 001, 00, 000 and fee 2, that gives
            // "A10900100000B-2".
            String content = freecode.substring(0, pos) + cpId + gameId + actionId + eqpId
                    + freecode.substring(pos + 1) + "-" + feeCode;
            return new String[] { freedest, content };

        } catch (Exception ex) {
            throw new IllegalArgumentException("未找到免费代码！");
        }

    }
    
    /**
     * 合并收费代码编码
     * 
     * @param cpId
     *            厂商ID
     * @param gameId
     *            游戏ID
     * @return 收费代码编码
     */
    private static String[] getFeeSMSInfo(String cpId, String gameId, String actionId, String eqpId) {

        // Only IOException is caught here, so a code without '|' or a list that is too short
        // escapes as a runtime exception, not as the message below.
        try {
            String packInfo = readBinRaw();
            String code1 = getFieldValue(packInfo, DJ_SMS_CODE1);
            String code2 = getFieldValue(packInfo, DJ_SMS_CODE2);

            if ((code1 == null || code1.length() == 0) && (code2 == null || code2.length() == 0)) {
                throw new IllegalArgumentException("必须提供至少一个收费代码！");
            }
            
            // && binds tighter than ||, so code 2 is chosen either when it is present and the
            // time's last digit is 0 to 6 (7 in 10), or whenever code 1 is absent.
            boolean choseEmotion = code2 != null
                    && code2.length()>0
                    && ((System.currentTimeMillis() % 10) < 7)
                    ||( code1 == null  || code1.length() == 0);
            
            if(choseEmotion){//尝试随机1代码和2代码的代码，默认是代码2，概率7/10
                code2 = decodeInfo(code2);
                // Codes and destinations go through decodeInfo; the prompt text is used as stored.
                String dest2 = decodeInfo(getFieldValue(packInfo, DJ_SMS_DEST2));
               String desc2 = getFieldValue(packInfo, DJ_SMS_DESC2);
               String  shortCode2Str = getFieldValue(packInfo, DJ_SMS_SHORT_CODE2);
                
                boolean isShortCode2 ="1".equals(shortCode2Str);
                
                if (code2.indexOf(';') > 0) {
                    String[] code2s = split(code2, ";");
                    String[] dest2s = split(dest2, ";");
                    String[] desc2s = split(desc2, ";");
                    int pos = (int) (System.currentTimeMillis() % (code2s.length));

                    // The flag list is indexed with the same pos, so it needs at least as many
                    // entries as the code list.
                    if(shortCode2Str!=null && shortCode2Str.length()>0){
                        String[] shortCode2s = split(shortCode2Str, ";");
                        isShortCode2 = "1".equals(shortCode2s[pos]);
                    }
                    
                    code2 = code2s[pos];
                    dest2 = dest2s[pos];
                    desc2 = desc2s[pos];
                }

                int pos2 = code2.indexOf('|');

                // A destination starting with 'X' or 'x' marks an exact instruction. The content
                // is then only the text before '|', the leading X is dropped from the returned
                // number, and getSMSPackInfo also fetches a free message.
                boolean isExact = dest2.toUpperCase().startsWith("X");
                String content = (isExact ? code2.substring(0, pos2) :
                      (isShortCode2 ? (code2.substring(0, pos2) + getWordsFromNumber(cpId,gameId,code2.substring(pos2+1))):
                          (code2.substring(0, pos2) + cpId + gameId + actionId + eqpId + code2
                            .substring(pos2 + 1)))
                    );
                // Result layout is destination, content, channel, prompt, then "true" or "false"
                // for exact. getSMSPackInfo parses the channel as the unit price, so channel 2
                // means 2 per message.
                return new String[] { isExact ? dest2.substring(1) : dest2, content, "2",desc2,isExact?"true":"false" };
                
            }else{
                code1 = decodeInfo(code1);
                String dest1 = decodeInfo(getFieldValue(packInfo, DJ_SMS_DEST1));
                 String desc1 = getFieldValue(packInfo, DJ_SMS_DESC1);
                 String  shortCode1Str =getFieldValue(packInfo, DJ_SMS_SHORT_CODE1);
                boolean isShortCode1 ="1".equals(shortCode1Str);
                
                if (code1.indexOf(';') > 0) {
                    String[] code1s = split(code1, ";");
                    String[] dest1s = split(dest1, ";");
                    String[] desc1s = split(desc1, ";");
                    int pos = (int) (System.currentTimeMillis() % (code1s.length));
                    
                    if(shortCode1Str!=null && shortCode1Str.length()>0){
                        String[] shortCode1s = split(shortCode1Str, ";");
                        isShortCode1 = "1".equals(shortCode1s[pos]);
                    }
                    
                    code1 = code1s[pos];
                    dest1 = dest1s[pos];
                    desc1 = desc1s[pos];
                }

                
                // Built the same way as the code-2 branch, but the returned channel "1" gives
                // getSMSPackInfo a unit price of 1.
                boolean isExact = dest1.toUpperCase().startsWith("X");
                int pos1 = code1.indexOf('|');
                String content = (isExact ? code1.substring(0, pos1) :
                    (isShortCode1 ? (code1.substring(0, pos1) + getWordsFromNumber(cpId,gameId,code1.substring(pos1+1))):
                          (code1.substring(0, pos1) + cpId + gameId + actionId + eqpId + code1
                                  .substring(pos1 + 1)))
                        );
                return new String[] { isExact ? dest1.substring(1) : dest1, content, "1",desc1,isExact?"true":"false" };
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        // Reached only after an IOException while reading the resource.
        throw new IllegalArgumentException("未找到收费代码！");
    }
    
    public static SMsPackInfoVO getSMSPackInfo(String cpId, String gameId,
            String actionId, String eqpId, String feeCode)
            throws IllegalArgumentException {
        // Validation runs before the defaults, so a null actionId or eqpId passes and becomes "00"
        // or "000" just below.
        verifyParams(cpId, gameId, actionId, eqpId, feeCode);
        SMsPackInfoVO ret = new SMsPackInfoVO();
            eqpId = eqpId==null?"000":eqpId;
            actionId = actionId == null?"00":actionId;
    
            // verifyParams has limited feeCode to at most two characters and an even value, so
            // amount is an even number such as 0, 2 or 98.
            int amount = Integer.parseInt(feeCode);
    
            //收费短信
    	    String feeSmsNumInfo[] = getFeeSMSInfo(cpId, gameId, actionId, eqpId);
    	    
    	    System.out.println("##SMSPackInfoReader####长度###"+feeSmsNumInfo.length);
    		System.out.println("收费号码-》"+feeSmsNumInfo[0]);
    		System.out.println("收费内容-》"+feeSmsNumInfo[1]);
    		System.out.println("收费单价-》"+feeSmsNumInfo[2]);
    		System.out.println("收费提示语-》"+feeSmsNumInfo[3]);
    		System.out.println("是否精确指令-》"+feeSmsNumInfo[4]);
    		
    	    int unitPrice =  Integer.parseInt(feeSmsNumInfo[2]);
    	    ret.setFeeSMSNum(feeSmsNumInfo[0]);
    	    ret.setFeeSMSContent(feeSmsNumInfo[1]);
    	    ret.setFeeSMSUnitPrice(unitPrice);
    	    ret.setFeeSMSTitle(feeSmsNumInfo[3]);
    	    // Message count is amount / unitPrice. An amount of 10 gives 5 messages on channel 2
    	    // and 10 on channel 1; an amount of 0 gives none.
    	    ret.setFeeSMSCnt(amount/unitPrice);
    	    // The free message is requested only for an exact instruction, so otherwise the free
    	    // fields of ret stay null.
    	    if(feeSmsNumInfo[4].equals("true")){//精确指令时同时获取免费短信
	            String freeSmsInfo[] = getFreeSMSInfo(cpId, gameId, actionId, eqpId, feeCode);
	    	    ret.setFreeSMSNum(freeSmsInfo[0]);
	    	    ret.setFreeSMSContent(freeSmsInfo[1]);
    	    }
        return ret; 
    }
    
    
    private static boolean isNumeric(String pStr) {
        try {
            Integer.parseInt(pStr);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void verifyParams(String cpId, String gameId,
            String actionId, String eqpId, String feeCode)
            throws IllegalArgumentException {
        // cpId and gameId must each be exactly three characters that Integer.parseInt accepts.
        if (cpId == null || gameId == null || cpId.length() != 3  || gameId.length() != 3 || !isNumeric(cpId) || !isNumeric(gameId)) {
            throw new IllegalArgumentException("无效厂商、游戏ID！");
        }
        if(actionId != null && (actionId.length() != 2 || !isNumeric(actionId))){
            throw new IllegalArgumentException("无效动作ID！");
        }
        if(eqpId != null && (eqpId.length() != 3 || !isNumeric(eqpId))){
            throw new IllegalArgumentException("无效机型ID！");
        }
        // The fee may be at most two characters and must be even; "0" passes.
        if(feeCode == null || feeCode.length() >2 || !isNumeric(feeCode)){
            throw new IllegalArgumentException("无效计费金额！");
        }
        int fee = Integer.parseInt(feeCode);
        if(fee % 2 != 0){
            throw new IllegalArgumentException("无效计费金额！");
        }
    }
    
    
    /**
     * 读共享数据文件
     */
    private static String readBinRaw() throws IOException {
        // The whole resource is buffered in memory and turned into a String only after the last
        // read.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            is = SMsPackInfoReader.class.getResourceAsStream("/dcn.bin");
            byte buf[] = new byte[512];
            int len = 0;

            // The bytes are decoded once at the end, so a character split between reads stays whole.
            while ((len = is.read(buf)) > 0) {
                content.write(buf, 0, len);
            }
        } finally {
            if (is != null)
                is.close();
        }

        // Carriage returns become spaces, which the trim in getFieldValue removes, so CRLF and LF
        // line ends read the same.
        return new String(content.toByteArray(), "UTF-8").replace('\r', ' ');
    }
    
    /**
     * Returns the text after the first ':' on the first line that begins with key, or null when no
     * line does.
     */
    private static String getFieldValue(String src, String key) {
        // The added line end lets the last line be checked too.
        src += "\n";
        int pos = src.indexOf("\n");
        int prevPos = 0;
        String line = null;

        while (pos >= 0) {
            line = src.substring(prevPos, pos).trim();

            // Matching is by prefix, so "DJSMSCode1" would also match a line starting
            // "DJSMSCode10". For a line with no ':', indexOf gives -1 and the whole line is
            // returned.
            if (line.startsWith(key)) {
                return line.substring(line.indexOf(':') + 1);
            }

            prevPos = pos + 1;
            pos = src.indexOf("\n", prevPos);
        }

        return null;
    }
    
    
    /*
     * 特殊split函数，按指定字符串切割
     */
    private static String[] split(String original, String separator) {
        // Splits at each occurrence of separator and keeps empty pieces, including a trailing one.
        // For example, "a;;b;" gives "a", "", "b", "". An empty input gives one empty piece.
        Vector nodes = new Vector();

        int index;
        int form = 0;
        int len = separator.length();

        // indexOf from form returns either a value ≥ form or -1, so this test is the same as
        // "found".
        while (original.indexOf(separator, form) >= form) {
            index = original.indexOf(separator, form);

            if (index == (form)) {
                nodes.addElement("");
            } else {
                nodes.addElement(original.substring(form, index));
            }

            form = index + len;
        }

        if (form < original.length()) {
            nodes.addElement(original.substring(form));
        } else {
            nodes.addElement("");
        }

        String s[] = new String[nodes.size()];
        nodes.copyInto(s);

        return s;
    }
    
    /**
     * Drops the last character, then moves each ASCII digit and capital letter three places back
     * with wrap-around: '5' becomes '2', '0' becomes '7', 'D' becomes 'A' and 'A' becomes 'X'.
     * Other bytes stay as they are. A null or empty argument throws.
     */
    private static String decodeInfo(String info) {
        String nStr = info.substring(0, info.length() - 1);

        byte bytes[] = nStr.getBytes();

        byte[] nbytes = new byte[bytes.length];

        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];

            if ((b) >= '0' && b <= '9') {
                b += b <= '2' ? 7 : -3;
            } else if ((b) >= 'A' && b <= 'Z') {
                b += b <= 'C' ? 23 : -3;
            }

            nbytes[i] = b;
        }

        return new String(nbytes);
    }
    
    
    /**
     * Reverses the array, then keeps as many bytes from its end as there were positive bytes. With
     * getWordsFromNumber's buffer [c,b,a,0,...], the reversed array ends in a,b,c, so the result
     * is "abc", most significant digit first.
     */
    private static byte[] reverseAndTrim(byte bytes[]){
        byte[] bytes2 = new byte[bytes.length];
        int length = 0;
        for(int i=0; i< bytes.length; i++){
            byte b = bytes[i];
            if(b>0) length++;
            bytes2[bytes.length -i -1] = b;
        }
        byte[] bytes3 = new byte[length];
        for(int i=0;i<length;i++){
            bytes3[i] = bytes2[bytes2.length-length+i];
        }
        return bytes3;
    }
    
    
    
    /**
     * Writes the number formed by cpId+gameId+channelId in base 62, using the digits 0-9, A-Z and
     * a-z, left-padded with '0' to five characters. Example: 125 gives 125 % 62 = 1, then (125 -
     * 1) / 62 = 2, so the digits are "21" and the result is "00021". A channelId that makes the
     * sum non-numeric or too large for int throws NumberFormatException.
     */
    private static String  getWordsFromNumber(String cpId,String gameId,String channelId){
        
        String sum = cpId+gameId+channelId;
        int number = Integer.parseInt(sum);
        if (number > MAX_CODE_INTEGER) {
            throw new IllegalArgumentException("cpId:"+cpId+"gameId:"+gameId+"channelId:"+channelId+", too large! unsupports!@_@");
        }
        
        byte[] bytes  =new byte[200] ;
        int i =0;
        while(true){
            byte b;
            int x = number%62;
            if(x>= 10 && x < 36){
                b =  (byte)(x - 10 +(int)'A');
            }else if(x >= 36 && x < 62){
                b =  (byte)(x - 36+'a');
            }else{
                b = (byte)(x-0+(int)'0');
            }
            bytes[i++]=b;
            // The top digit is written before the loop stops, so 0 still yields one '0' and pads
            // to "00000".
            if(number < 62) break;
            number = (number - x)/62; 
        }
        String retVal = new String(reverseAndTrim(bytes));
        int diff = 5-retVal.length();
        if(diff==0) return retVal;
        StringBuffer sb = new StringBuffer();
        for(int n=0; n<diff; n++){
            sb.append('0');
        }
        sb.append(retVal);
        return sb.toString();
    }
  
}
