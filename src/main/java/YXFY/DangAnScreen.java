/*
 * Draws and drives an archive screen with three tabs: mother ships, monsters and UFOs. Each tab
 * shows pictures, a wrapped description and, on a detail page, stats from Declare tables.
 * keyPressed and pointerPressed change the same state: selectId for the tab, layer for depth (1
 * tab row, 2 inside a tab, 3 detail page), and each tab's selection and scroll fields. screenShow
 * reads that state on each paint and draws either the tab page or drawMore. Animation counters
 * advance inside the draw methods, so each repaint moves them one step, and ship stats derive from
 * stored experience turned into a level by getCurrLv.
 */
package YXFY;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * gh, mainView, getSpecialImage, touchPointInCommPointsIndex and seekValue are not declared here,
 * so they come from BaseScreen or above; all other state lives in instance fields shared by the
 * input handlers and the draw methods.
 */
public class DangAnScreen extends BaseScreen {
    /**
     * Active tab: 0 mother ships, 1 monsters, 2 UFOs; every handler clamps it to 0..2.
     */
    int selectId = 0;
    /**
     * Navigation depth: 1 means the tab row has focus, 2 the ship row or grid inside the tab, 3
     * the detail page drawn by drawMore.
     */
    int layer = 1;

    //母舰界面参数
    String[] mj = {
            "火山的火焰精灵母舰，技能带有减速效果",
            "深蓝海精灵母舰，技能有惊人的攻击速度",
            "迷之母舰，它的特殊能力一直是一个谜",
    };
    /**
     * Animation frame 1..3 of the highlighted ship; drawMujian appends it to the image prefix and
     * wraps it back to 1 after 3.
     */
    int mj_frameId = 1;
    /**
     * Chosen ship, kept in 1..3; compared with the Declare.mujian_* constants and used as
     * mj_select - 1 into mj, so the order of mj follows those constants.
     */
    int mj_select = 1;
    /**
     * Description box as x, y, width, height; the wrapping code in drawMujian, drawGuai and
     * drawDie fits and centers text inside it.
     */
    int warea[] = {28, 262, 174, 32};
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Width of one wide glyph, measured in the constructor; the wrapping code treats every
     * character as this wide.
     */
    int fw = 0;


    //怪兽界面参数
    String[] guaic = {
            "灵动星上到处都能看到这些卡多兽的身影",
            "脆弱的小生命，但是你千万不要小看他们",
            "邪恶巨魔虫总是出现在你意想不到的地方",
            "长相凶恶的他们其实非常的温顺",
            "如果你能带上鬼面兽出战，那你太幸运了",
            "卡塔卡塔就像他们名字一样可爱",
            "有时候我真的怀疑他们是我们星球的生物",
            "艾斯是我们灵动星球上最善良的生物",
            "当你看到他的时候，你的生命也将终结",
            "魔卡星系里无人不知的恶魔 ",
    };
    /**
     * Grid box as x, y, width, height, split into 3 by 3 cells; the draw loops center one image in
     * each cell.
     */
    int kz[] = {20, 62, 183, 183};
    /**
     * Top-left corner of the scroll bar drawn beside both grids.
     */
    int scroll_L[] = {214, 63};
    /**
     * Scroll position and last position of the monster grid, passed to the scroll bar; the
     * handlers only set the position to 0 or 1, so the last position is 1.
     */
    int guaiCurr_Move, guaiAll_Move;
    /**
     * Selected monster 0..9 and the visible window guaiSi..guaiEi of nine ids; the handlers only
     * ever give guaiSi the values 0 or 3.
     */
    int guaiSelectId, guaiSi, guaiEi;



    //飞碟界面参数
    String[] feidie = {
            "Zf118-强击1型",
            "Zf118-强击2型",
            "Zf118-强击3型",
            "RX-93猎袭号",
            "RX-93猎翔号",
            "RX-93猎犬号",
            "MRX-009浑浊机1型",
            "MRX-009浑浊机2型",
            "MRX-009浑浊机3型",
            "GW-9800-B防御者",
            "GW-9800-C防御者",
            "GW-9800-D防御者",
            "JDG-009X恶魔人",
            "JDG-009X摄魂者",
            "JDG-009X恶鬼王",
            "OZ-15宇宙霸主",
            "OZ-16宇宙霸主",
            "OZ-17宇宙霸主",
    };
    /**
     * Scroll position 0..3 of the UFO grid and its last position; each step is one row of three.
     */
    int dieCurr_Move, dieAll_Move;
    /**
     * Selected UFO 0..17 and the visible window dieSi..dieEi of nine ids, with dieSi always a
     * multiple of 3.
     */
    int dieSelectId, dieSi, dieEi;


    /**
     * Maps a monster selection 0..9 to the even id used for frames and for the Declare.guai_*
     * tables; drawGuai computes the same id as index * 2.
     */
    int[] guaiList = {0, 2, 4, 6, 8, 10, 12, 14, 16, 18};
    FrameData fm = new FrameData();
    /**
     * Animation counters of the selected monster and UFO, advanced once per paint and wrapped to 0
     * when they pass the frame count.
     */
    int curr_guaiFrame = 0;
    int curr_dieFrame = 0;

    int[][] menuPoints = null;

    /**
     * Measures fw before any paint so the wrapping code does not divide by its initial 0; both
     * grid windows start on ids 0..8 at scroll position 0.
     */
    public DangAnScreen() {
        fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
        guaiCurr_Move = 0;
        guaiAll_Move = 1;
        guaiSelectId = 0;
        guaiSi = 0;
        guaiEi = 8;

        dieCurr_Move = 0;
        dieAll_Move = 3;
        dieSelectId = 0;
        dieSi = 0;
        dieEi = 8;
    }

    /**
     * Handles one key per call: the right soft key below layer 3 goes to Util.newGame, game
     * actions move within the current tab and layer, and FIRE or the right soft key switch between
     * layer 2 and the detail page. Inside a tab, DOWN lowers the index and UP raises it, while
     * LEFT and RIGHT step by a row of three or leave and enter the tab.
     */
    public void keyPressed(int keycode) {

        // -7: right soft key
        if (layer < 3) {
            // Tested before the layer-3 back test at the end, and only below layer 3, so on the
            // detail page the right soft key just returns to layer 2 and never reaches
            // Util.newGame.
            if (keycode == Declare.key_RightSoft)
                Util.newGame(gh, mainView);
        }
        // The three tab branches are exclusive and chosen by selectId as it was on entry, so a tab
        // change made here is handled by the next call.
        if (selectId == 0) {
            if (layer == 1) {
                if (mainView.getGameAction(keycode) == Canvas.DOWN) {
                    // DOWN moves to the lower tab index and UP to the higher, each clamped to
                    // 0..2; RIGHT enters the tab without changing its selection.
                    selectId--;
                    if (selectId < 0) selectId = 0;
                    layer = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.UP) {
                    selectId++;
                    if (selectId > 2) selectId = 2;
                    layer = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                    layer = 2;
                }
            } else if (layer == 2) {
                if (mainView.getGameAction(keycode) == Canvas.DOWN) {
                    // Ship choice is clamped to 1..3; LEFT gives focus back to the tab row.
                    mj_select--;
                    if (mj_select < 1) mj_select = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.UP) {
                    mj_select++;
                    if (mj_select > 3) mj_select = 3;
                }
                if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                    layer = 1;
                }
            }
        } else if (selectId == 1) {

            if (layer == 1) {
                if (mainView.getGameAction(keycode) == Canvas.DOWN) {
                    selectId--;
                    if (selectId < 0) selectId = 0;
                    layer = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.UP) {
                    selectId++;
                    if (selectId > 2) selectId = 2;
                    layer = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                    layer = 2;
                }
            } else if (layer == 2) {
                if (mainView.getGameAction(keycode) == Canvas.DOWN) {
                    // Scrolls back to the top when the selection leaves the window above; only ids
                    // 0..2 lie above guaiSi = 3, so guaiSelectId / 3 is 0 there and the window
                    // becomes 0..8.
                    guaiSelectId--;
                    if (guaiSelectId < 0) guaiSelectId = 0;

                    if (guaiSelectId < guaiSi) {
                        guaiSi = (guaiSelectId / 3);
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSelectId / 3;
                    }
                    // Restarts the animation so the newly selected monster begins at its first
                    // frame.
                    curr_guaiFrame = 0;
                }
                if (mainView.getGameAction(keycode) == Canvas.UP) {
                    guaiSelectId++;
                    if (guaiSelectId > 9) guaiSelectId = 9;

                    // Only reachable from the first window, where guaiEi is 8, so it means id 9;
                    // the window jumps to 3..11 at scroll position 1, and ids 10 and 11 become
                    // empty cells.
                    if (guaiSelectId > guaiEi) {
                        guaiSi = 3;
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSi / 3;
                    }
                    curr_guaiFrame = 0;
                }
                if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                    // Steps up one row; stepping above row 0 pins the selection at 0 and hands
                    // focus back to the tab row, and the window check below still runs on that
                    // path.
                    guaiSelectId -= 3;
                    if (guaiSelectId < 0) {
                        guaiSelectId = 0;
                        layer = 1;
                    }

                    if (guaiSelectId < guaiSi) {
                        guaiSi = guaiSelectId / 3;
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSelectId / 3;
                    }
                    curr_guaiFrame = 0;
                }
                if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                    // Steps down one row, clamped to the last id 9: from 7, 10 becomes 9, which
                    // passes guaiEi 8 and scrolls the window to 3..11.
                    guaiSelectId += 3;
                    if (guaiSelectId > 9) guaiSelectId = 9;

                    if (guaiSelectId > guaiEi) {
                        guaiSi = 3;
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSi / 3;
                    }
                    curr_guaiFrame = 0;

                }
            }

        } else if (selectId == 2) {
            if (layer == 1) {
                if (mainView.getGameAction(keycode) == Canvas.DOWN) {
                    selectId--;
                    if (selectId < 0) selectId = 0;
                    layer = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.UP) {
                    selectId++;
                    if (selectId > 2) selectId = 2;
                    layer = 1;
                }
                if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                    layer = 2;
                }
            } else if (layer == 2) {
                if (mainView.getGameAction(keycode) == Canvas.DOWN) {
                    // Scrolls so the selected row becomes the top row: with window 6..14, moving
                    // from 6 to 5 gives dieSi = (5 / 3) * 3 = 3 and window 3..11.
                    dieSelectId--;
                    if (dieSelectId < 0) dieSelectId = 0;

                    if (dieSelectId < dieSi) {
                        dieSi = (dieSelectId / 3) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }
                }
                if (mainView.getGameAction(keycode) == Canvas.UP) {
                    dieSelectId++;
                    if (dieSelectId > 17) dieSelectId = 17;

                    // Scrolls so the selected row becomes the bottom row: moving from 8 to 9 in
                    // window 0..8 gives dieSi = (9 / 3 - 2) * 3 = 3, window 3..11, position 1; at
                    // id 17 the window is 9..17, position 3.
                    if (dieSelectId > dieEi) {
                        dieSi = ((dieSelectId / 3) - 2) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }
                }
                if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                    // Same row step and return to the tab row as the monster LEFT branch, then
                    // top-row scrolling as for DOWN.
                    dieSelectId -= 3;
                    if (dieSelectId < 0) {
                        dieSelectId = 0;
                        layer = 1;
                    }

                    if (dieSelectId < dieSi) {
                        dieSi = (dieSelectId / 3) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }
                }
                if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                    // A step past 17 is undone rather than clamped, so from 16 the selection stays
                    // at 16; the monster grid instead clamps to its last id.
                    dieSelectId += 3;
                    if (dieSelectId > 17) dieSelectId -= 3;

                    if (dieSelectId > dieEi) {
                        dieSi = ((dieSelectId / 3) - 2) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }

                }
            }
        }

        // FIRE on layer 2 opens the detail page for the current tab and selection; layer 1 ignores
        // it.
        if (layer == 2) if (mainView.getGameAction(keycode) == Canvas.FIRE)
            layer = 3;
        // Back key of the detail page: returns to the tab's grid with its selection and window
        // unchanged.
        if (layer == 3) if (keycode == Declare.key_RightSoft)
            layer = 2;
    }

    /**
     * Held keys, releases and drags change nothing; each move needs a new press or touch.
     */
    public void keyReleased(int keycode) {
    }

    public void keyRepeated(int keycode) {
    }

    /**
     * Images are fetched by name through getSpecialImage while drawing, so nothing is loaded here.
     */
    public void loadImg() {
    }

    public void pointerDragged(int x, int y) {
    }

    /**
     * Touch counterpart of keyPressed with the same branches and order: code 7 takes the place of
     * the right soft key, 2 of DOWN, 3 of UP, 1 of RIGHT, 0 of LEFT and 5 of FIRE.
     */
    public void pointerPressed(int x, int y) {
        // Computed once for this touch and tested by every branch below.
        int[] key = touchPointInCommPointsIndex(x, y);
        if (layer < 3) {
            if (seekValue(key, 7) == true)
                Util.newGame(gh, mainView);
        }
        if (selectId == 0) {
            if (layer == 1) {
                if (seekValue(key, 2) == true) {
                    selectId--;
                    if (selectId < 0) selectId = 0;
                    layer = 1;
                }
                if (seekValue(key, 3) == true) {
                    selectId++;
                    if (selectId > 2) selectId = 2;
                    layer = 1;
                }
                if (seekValue(key, 1) == true) {
                    layer = 2;
                }
            } else if (layer == 2) {
                if (seekValue(key, 2) == true) {
                    mj_select--;
                    if (mj_select < 1) mj_select = 1;
                }
                if (seekValue(key, 3) == true) {
                    mj_select++;
                    if (mj_select > 3) mj_select = 3;
                }
                if (seekValue(key, 0) == true) {
                    layer = 1;
                }
            }
        } else if (selectId == 1) {

            if (layer == 1) {
                if (seekValue(key, 2) == true) {
                    selectId--;
                    if (selectId < 0) selectId = 0;
                    layer = 1;
                }
                if (seekValue(key, 3) == true) {
                    selectId++;
                    if (selectId > 2) selectId = 2;
                    layer = 1;
                }
                if (seekValue(key, 1) == true) {
                    layer = 2;
                }
            } else if (layer == 2) {
                if (seekValue(key, 2) == true) {
                    guaiSelectId--;
                    if (guaiSelectId < 0) guaiSelectId = 0;

                    if (guaiSelectId < guaiSi) {
                        guaiSi = (guaiSelectId / 3);
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSelectId / 3;
                    }
                    curr_guaiFrame = 0;
                }
                if (seekValue(key, 3) == true) {
                    guaiSelectId++;
                    if (guaiSelectId > 9) guaiSelectId = 9;

                    if (guaiSelectId > guaiEi) {
                        guaiSi = 3;
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSi / 3;
                    }
                    curr_guaiFrame = 0;
                }
                if (seekValue(key, 0) == true) {
                    guaiSelectId -= 3;
                    if (guaiSelectId < 0) {
                        guaiSelectId = 0;
                        layer = 1;
                    }

                    if (guaiSelectId < guaiSi) {
                        guaiSi = guaiSelectId / 3;
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSelectId / 3;
                    }
                    curr_guaiFrame = 0;
                }
                if (seekValue(key, 1) == true) {
                    guaiSelectId += 3;
                    if (guaiSelectId > 9) guaiSelectId = 9;

                    if (guaiSelectId > guaiEi) {
                        guaiSi = 3;
                        guaiEi = guaiSi + 8;
                        guaiCurr_Move = guaiSi / 3;
                    }
                    curr_guaiFrame = 0;
                }
            }

        } else if (selectId == 2) {
            if (layer == 1) {
                if (seekValue(key, 2) == true) {
                    selectId--;
                    if (selectId < 0) selectId = 0;
                    layer = 1;
                }
                if (seekValue(key, 3) == true) {
                    selectId++;
                    if (selectId > 2) selectId = 2;
                    layer = 1;
                }
                if (seekValue(key, 1) == true) {
                    layer = 2;
                }
            } else if (layer == 2) {
                if (seekValue(key, 2) == true) {
                    dieSelectId--;
                    if (dieSelectId < 0) dieSelectId = 0;

                    if (dieSelectId < dieSi) {
                        dieSi = (dieSelectId / 3) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }
                }
                if (seekValue(key, 3) == true) {
                    dieSelectId++;
                    if (dieSelectId > 17) dieSelectId = 17;

                    if (dieSelectId > dieEi) {
                        dieSi = ((dieSelectId / 3) - 2) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }
                }
                if (seekValue(key, 0) == true) {
                    dieSelectId -= 3;
                    if (dieSelectId < 0) {
                        dieSelectId = 0;
                        layer = 1;
                    }

                    if (dieSelectId < dieSi) {
                        dieSi = (dieSelectId / 3) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }
                }
                if (seekValue(key, 1) == true) {
                    dieSelectId += 3;
                    if (dieSelectId > 17) dieSelectId -= 3;

                    if (dieSelectId > dieEi) {
                        dieSi = ((dieSelectId / 3) - 2) * 3;
                        dieEi = dieSi + 8;
                        dieCurr_Move = dieSi / 3;
                    }

                }
            }
        }

        // Code 5 opens the detail page from layer 2 and code 7 on layer 3 goes back, the same pair
        // as FIRE and the right soft key.
        if (layer == 2)
            if (seekValue(key, 5)) layer = 3;

        if (layer == 3)
            if (seekValue(key, 7)) layer = 2;
    }

    public void pointerReleased(int x, int y) {
    }

    /**
     * Repaints from the current state: layers 1 and 2 draw the shared background and then the
     * active tab's ship row or grid, layer 3 only the detail page.
     */
    public void screenShow() {
        //游戏背景
        if (layer < 3) {
            drawBack();

            if (selectId == 0)
                drawMujian();

            if (selectId == 1)
                drawGuai();

            if (selectId == 2) {
                drawDie();
            }
        } else if (layer == 3) {
            drawMore();
        }
    }

    /**
     * Returns a zero-based level: the last index i whose threshold is below exp_c, scanning in
     * order and stopping at the first threshold not exceeded. For thresholds {0, 100, 300} and 150
     * experience it returns 1, shown as level 2; experience 0 or an unmatched ship type gives 0.
     */
    private int getCurrLv(int mjType, int exp_c) {
        int r = 0;
        int[] exps = null;
        if (mjType == Declare.mujian_athena) {
            exps = Declare.mujian_athena_exp;
        } else if (mjType == Declare.mujian_dionysvs) {
            exps = Declare.mujian_dionysvs_exp;
        } else if (mjType == Declare.mujian_zeus) {
            exps = Declare.mujian_zeus_exp;
        }
        if (exps != null) {
            for (int i = 0; i < exps.length; i++) {
                if (exp_c > exps[i]) {
                    r = i;
                } else {
                    break;
                }
            }
        }
        return r;
    }

    /**
     * The per-level stat lookups share one shape: pick the table of the ship type and index it by
     * the level from getCurrLv, with 0 for an unknown type. Each table needs at least as many
     * entries as the experience table, or the highest level index throws
     * ArrayIndexOutOfBoundsException.
     */
    private int getMoveSpeed(int mjType, int lv_c) {
        int r = 0;

        if (mjType == Declare.mujian_athena) {
            r = Declare.mujian_athena_speed[lv_c];
        } else if (mjType == Declare.mujian_dionysvs) {
            r = Declare.mujian_dionysvs_speed[lv_c];
        } else if (mjType == Declare.mujian_zeus) {
            r = Declare.mujian_zeus_speed[lv_c];
        }
        return r;
    }

    private int getLeiDa(int mjType, int lv_c) {
        int r = 0;

        if (mjType == Declare.mujian_athena) {
            r = Declare.mujian_athena_radar[lv_c];
        } else if (mjType == Declare.mujian_dionysvs) {
            r = Declare.mujian_dionysvs_radar[lv_c];
        } else if (mjType == Declare.mujian_zeus) {
            r = Declare.mujian_zeus_radar[lv_c];
        }
        return r;
    }

    /**
     * Base volume of the level; drawMore adds the stored mj_zc_m bonus on top.
     */
    private int getZuoCang(int mjType, int lv_c) {
        int r = 0;

        if (mjType == Declare.mujian_athena) {
            r = Declare.mujian_athena_volume[lv_c];
        } else if (mjType == Declare.mujian_dionysvs) {
            r = Declare.mujian_dionysvs_volume[lv_c];
        } else if (mjType == Declare.mujian_zeus) {
            r = Declare.mujian_zeus_volume[lv_c];
        }
        return r;
    }

    private int getNengLiang(int mjType, int lv_c) {
        int r = 0;

        if (mjType == Declare.mujian_athena) {
            r = Declare.mujian_athena_ev[lv_c];
        } else if (mjType == Declare.mujian_dionysvs) {
            r = Declare.mujian_dionysvs_ev[lv_c];
        } else if (mjType == Declare.mujian_zeus) {
            r = Declare.mujian_zeus_ev[lv_c];
        }
        return r;
    }

    private int getXueLiang(int mjType, int lv_c) {
        int r = 0;
        if (mjType == Declare.mujian_athena) {
            r = Declare.mujian_athena_hp[lv_c];
        } else if (mjType == Declare.mujian_dionysvs) {
            r = Declare.mujian_dionysvs_hp[lv_c];
        } else if (mjType == Declare.mujian_zeus) {
            r = Declare.mujian_zeus_hp[lv_c];
        }
        return r;
    }

    /**
     * Detail page for the current tab's selection: a header with the tab title, then a picture and
     * stat lines. Ship stats are derived from stored experience; monster and UFO stats are read
     * straight from Declare tables by id.
     */
    private void drawMore() {
        gh.setColor(0xffffff);
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
        gh.drawImage(getSpecialImage("bt_1.png"), 0, 0, Graphics.TOP | Graphics.LEFT);
        gh.drawImage(getSpecialImage("b1.png"), 0, Declare.screen_Height, Graphics.LEFT | Graphics.BOTTOM);

        // Centre of the header where the active tab's title image is drawn.
        int wzL[] = {120, 26};
        if (selectId == 0)
            gh.drawImage(getSpecialImage("wz_p8.png"), wzL[0], wzL[1], Graphics.HCENTER | Graphics.VCENTER);
        else if (selectId == 1)
            gh.drawImage(getSpecialImage("wz_p9.png"), wzL[0], wzL[1], Graphics.HCENTER | Graphics.VCENTER);
        else if (selectId == 2)
            gh.drawImage(getSpecialImage("wz_p10.png"), wzL[0], wzL[1], Graphics.HCENTER | Graphics.VCENTER);

        gh.drawImage(getSpecialImage("an_1.png"), Declare.screen_Width, Declare.screen_Height, Graphics.RIGHT | Graphics.BOTTOM);

        if (selectId == 0) {
            int mL[] = {76, 80};
            int wz1[] = {40, 144};
            int wz2[] = {140, 144};

            if (mj_select == Declare.mujian_athena)
                gh.drawImage(getSpecialImage("mj_cr.png"), mL[0], mL[1], Graphics.LEFT | Graphics.TOP);
            else if (mj_select == Declare.mujian_dionysvs)
                gh.drawImage(getSpecialImage("mj_cl.png"), mL[0], mL[1], Graphics.LEFT | Graphics.TOP);
            else if (mj_select == Declare.mujian_zeus)
                gh.drawImage(getSpecialImage("mj_cm.png"), mL[0], mL[1], Graphics.LEFT | Graphics.TOP);

            gh.setFont(font);

            int mj_exp = 0;
            // Experience is the first element of the stored parameter exp; with nothing stored the
            // ship shows 0 experience and level 1, and a stored value that is not an integer makes
            // Integer.parseInt throw NumberFormatException out of the paint.
            String[] exp = MainMID.DB.readParm("exp");
            if (exp != null) {
                mj_exp = (Integer.parseInt(exp[0]));
            }

            // Every per-level stat follows from this one level index, so they all change together
            // when experience passes a threshold.
            int mj_lv = getCurrLv(mj_select, mj_exp);
            int mj_hp = getXueLiang(mj_select, mj_lv);
            int mj_nl = getNengLiang(mj_select, mj_lv);
            int mj_ld = getLeiDa(mj_select, mj_lv);
            int mj_speed = getMoveSpeed(mj_select, mj_lv);
            int mj_rj = getZuoCang(mj_select, mj_lv);

            // Extra volume stored under mj_zc_m is added to the level's base volume.
            String[] zc_m = MainMID.DB.readParm("mj_zc_m");
            if (zc_m != null) {
                mj_rj += (Integer.parseInt(zc_m[0]));
            }

            // The level is shown one-based. The left column lists level, experience, hp and
            // energy, the right column radar, speed, volume and skill, each line one font height
            // below the last.
            gh.drawString("等级:" + (mj_lv + 1), wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();
            gh.drawString("经验:" + mj_exp, wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();
            gh.drawString("血量:" + mj_hp, wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();
            gh.drawString("能量:" + mj_nl, wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);

            gh.drawString("雷达:" + mj_ld, wz2[0], wz2[1], Graphics.TOP | Graphics.LEFT);
            wz2[1] += font.getHeight();
            gh.drawString("速度:" + mj_speed, wz2[0], wz2[1], Graphics.TOP | Graphics.LEFT);
            wz2[1] += font.getHeight();
            gh.drawString("容积:" + mj_rj, wz2[0], wz2[1], Graphics.TOP | Graphics.LEFT);
            wz2[1] += font.getHeight();

            if (mj_select == Declare.mujian_athena)
                gh.drawString("技能:锁定", wz2[0], wz2[1], Graphics.TOP | Graphics.LEFT);
            else if (mj_select == Declare.mujian_dionysvs)
                gh.drawString("技能:热血", wz2[0], wz2[1], Graphics.TOP | Graphics.LEFT);
            else if (mj_select == Declare.mujian_zeus)
                gh.drawString("技能:冻结", wz2[0], wz2[1], Graphics.TOP | Graphics.LEFT);
        } else if (selectId == 1) {
            int gL[] = {120, 105};
            int wz1[] = {56, 140};

            // Frames come from the even id of this selection; the counter is wrapped before use
            // because drawGuai advances the same counter, possibly for a monster with more frames.
            String[] fn = fm.getGuaiFrame(guaiList[guaiSelectId], "G");
            if (curr_guaiFrame > fn.length - 1) curr_guaiFrame = 0;
            gh.drawImage(getSpecialImage(fn[curr_guaiFrame]), gL[0], gL[1], Graphics.HCENTER | Graphics.VCENTER);
            curr_guaiFrame++;

            gh.setFont(font);

            gh.drawString("攻击力:" + Declare.guai_att[guaiList[guaiSelectId]], wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();
            gh.drawString("血量:" + Declare.guai_hp[guaiList[guaiSelectId]], wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();

            // Skill text is chosen from the id, first by exact value, then by id / 2: id 12 gives
            // 6, so 爆炸; ids 0 and 2 keep 无.
            String jn = "无";
            if (guaiList[guaiSelectId] == 4) jn = "飞碟减半速";
            else if (guaiList[guaiSelectId] == 5) jn = "飞碟静止";

            else if (guaiList[guaiSelectId] / 2 == 3) jn = "穿甲";
            else if (guaiList[guaiSelectId] / 2 == 4) jn = "自动返航";
            else if (guaiList[guaiSelectId] / 2 == 5) jn = "电击绝缘";

            else if (guaiList[guaiSelectId] / 2 == 6) jn = "爆炸";

            else if (guaiList[guaiSelectId] / 2 == 7) jn = "疗伤";
            else if (guaiList[guaiSelectId] / 2 == 8) jn = "绝缘/穿甲/减速";
            else if (guaiList[guaiSelectId] / 2 == 9) jn = "暴走";
            gh.drawString("特殊技能:" + jn, wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();

            gh.drawString("容积:" + Declare.guai_volume[guaiList[guaiSelectId]], wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
        } else if (selectId == 2) {
            int gL[] = {120, 105};
            int wz1[] = {56, 140};

            // UFO frame ids are the selection plus 30, the same ids drawDie uses for its cells.
            String[] fn = fm.getDieFrame(dieSelectId + 30);
            if (curr_dieFrame > fn.length - 1) curr_dieFrame = 0;

            gh.drawImage(getSpecialImage(fn[curr_dieFrame]), gL[0], gL[1], Graphics.HCENTER | Graphics.VCENTER);
            curr_dieFrame++;

            gh.setFont(font);
            // These stats are indexed directly by the selection 0..17, so each die_* table is read
            // at 18 positions.
            gh.drawString("血量:" + Declare.die_hp[dieSelectId], wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();
            gh.drawString("对母舰伤害:" + Declare.die_hert[dieSelectId], wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();

            String jn = "无";
            // The UFO skill depends on the row of three: row 1 is 电击, row 2 is 装甲 and row 4,
            // whose counter in battle hits every attached monster, is 穿甲.
            if (dieSelectId / 3 == 1) jn = "电击";
            else if (dieSelectId / 3 == 2) jn = "装甲";
            else if (dieSelectId / 3 == 4) jn = "穿甲";
            gh.drawString("特殊技能:" + jn, wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
            wz1[1] += font.getHeight();

            gh.drawString("最大附着数:" + Declare.die_ad_num[dieSelectId], wz1[0], wz1[1], Graphics.TOP | Graphics.LEFT);
        }


    }

    /**
     * Shared background for layers 1 and 2: backdrop, corner image, header strip and the three tab
     * titles at x 48, 113 and 180. The selection frame pz_k_5 marks the active tab only while the
     * tab row has focus, so entering a tab removes it.
     */
    private void drawBack() {
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
        gh.drawImage(getSpecialImage("b1.png"), 0, Declare.screen_Height, Graphics.LEFT | Graphics.BOTTOM);

        gh.drawImage(getSpecialImage("an_1.png"), Declare.screen_Width, Declare.screen_Height, Graphics.RIGHT | Graphics.BOTTOM);
        gh.drawImage(getSpecialImage("bt_3.png"), 0, 0, Graphics.TOP | Graphics.LEFT);

        gh.drawImage(getSpecialImage("wz_p8.png"), 48, 25, Graphics.HCENTER | Graphics.VCENTER);
        gh.drawImage(getSpecialImage("wz_p9.png"), 113, 25, Graphics.HCENTER | Graphics.VCENTER);
        gh.drawImage(getSpecialImage("wz_p10.png"), 180, 25, Graphics.HCENTER | Graphics.VCENTER);

        if (layer == 1) {
            if (selectId == 0)
                gh.drawImage(getSpecialImage("pz_k_5.png"), 48, 25, Graphics.HCENTER | Graphics.VCENTER);
            else if (selectId == 1)
                gh.drawImage(getSpecialImage("pz_k_5.png"), 113, 25, Graphics.HCENTER | Graphics.VCENTER);
            else if (selectId == 2)
                gh.drawImage(getSpecialImage("pz_k_5.png"), 180, 25, Graphics.HCENTER | Graphics.VCENTER);
        }

    }

    /**
     * Draws the three ships side by side; on layer 2 the chosen one plays frames 1..3 under a k2
     * frame, and every other ship shows its first frame.
     */
    private void drawMujian() {
        int mj_l[] = {26, 100, 94, 100, 170, 100};
        int k_l[] = {17, 63, 90, 63, 168, 63};
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

        if (mj_select == Declare.mujian_athena && layer == 2) {
            gh.drawImage(getSpecialImage("r" + mj_frameId + ".png"),
                    mj_l[0], mj_l[1], Graphics.TOP | Graphics.LEFT);
            gh.drawImage(getSpecialImage("k2.png"),
                    k_l[0], k_l[1], Graphics.TOP | Graphics.LEFT);
        } else {
            gh.drawImage(getSpecialImage("r1.png"),
                    mj_l[0], mj_l[1], Graphics.TOP | Graphics.LEFT);
        }

        if (mj_select == Declare.mujian_dionysvs && layer == 2) {
            gh.drawImage(getSpecialImage("l" + mj_frameId + ".png"),
                    mj_l[2], mj_l[3], Graphics.TOP | Graphics.LEFT);
            gh.drawImage(getSpecialImage("k2.png"),
                    k_l[2], k_l[3], Graphics.TOP | Graphics.LEFT);
        } else {
            gh.drawImage(getSpecialImage("l1.png"),
                    mj_l[2], mj_l[3], Graphics.TOP | Graphics.LEFT);
        }

        if (mj_select == Declare.mujian_zeus && layer == 2) {
            gh.drawImage(getSpecialImage("m" + mj_frameId + ".png"),
                    mj_l[4], mj_l[5], Graphics.TOP | Graphics.LEFT);
            gh.drawImage(getSpecialImage("k2.png"),
                    k_l[4], k_l[5], Graphics.TOP | Graphics.LEFT);
        } else {
            gh.drawImage(getSpecialImage("m1.png"),
                    mj_l[4], mj_l[5], Graphics.TOP | Graphics.LEFT);
        }
        // Advances on every paint, even when no ship is animated, wrapping 3 back to 1.
        mj_frameId++;
        if (mj_frameId > 3) mj_frameId = 1;


        // From screenShow this runs only with selectId 0, so the layer alone decides whether the
        // description appears.
        if (selectId == 0 && layer == 2) {
            gh.setColor(0xffffff);
            gh.setFont(font);
            // Characters per line come from box width over glyph width, and the line count is the
            // rounded-up quotient. If fw were 12, wn_x = 174 / 12 = 14, and the 18-character first
            // description gives 18 / 14 = 1, raised to 2, so lines of 14 and 4 characters.
            int wn_x = warea[2] / fw;
            int wn_y = 4;
            int wzH = mj[mj_select - 1].length() / wn_x;
            if (wzH * wn_x < mj[mj_select - 1].length()) wzH++;
            String[] wzfg = new String[wzH];
            for (int i = 0; i < wzfg.length; i++) {
                // The last line takes the rest of the string, so a short final line does not index
                // past its end.
                if (i == wzfg.length - 1)
                    wzfg[i] = mj[mj_select - 1].substring(i * wn_x);
                else
                    wzfg[i] = mj[mj_select - 1].substring(i * wn_x, (i + 1) * wn_x);
            }

            for (int i = 0; i < wzfg.length; i++) {
                String line = wzfg[i];
                // Lines are centered as a block: x adds half the slack of the box width, y half
                // the slack of the box height, then one font height per line. With fw 12 and 14
                // per line, x = 28 + (174 - 168) / 2 = 31, and the short last line starts at that
                // same x.
                int x = warea[0] + (warea[2] - (fw * wn_x)) / 2;
                int y = warea[1] + (warea[3] - (font.getHeight() * wzfg.length)) / 2 + font.getHeight() * i;
                gh.drawString(line, x, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Draws a 3 by 3 grid of the nine ids starting at guaiSi; cells past id 9 keep only their
     * empty slot images. On layer 2 the selected cell animates and gets the da_kd3 overlay, while
     * the rest show their first frame.
     */
    private void drawGuai() {
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++) {
                // j * kz[2] / 3 evaluates as (j * 183) / 3, plus half a 61-pixel cell, giving
                // centres x 50, 111, 172 and y 92, 153, 214.
                int cx = kz[0] + j * kz[2] / 3 + kz[2] / 3 / 2;
                int cy = kz[1] + i * kz[3] / 3 + kz[3] / 3 / 2;

                gh.drawImage(getSpecialImage("da_kd1.png"), cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                gh.drawImage(getSpecialImage("da_kd2.png"), cx, cy, Graphics.HCENTER | Graphics.VCENTER);

                if (layer == 2) {
                    // Cell index is guaiSi + row * 3 + column; with guaiSi 3, cells 10 and 11 stay
                    // empty.
                    if (guaiSi + i * 3 + j < 10) {
                        // guaiSelectId - guaiSi is the selected cell's position within the window.
                        if (guaiSelectId - guaiSi == i * 3 + j) {
                            // The frame id is cell index * 2, matching guaiList, so grid and
                            // detail page show the same monster.
                            String[] tf = fm.getGuaiFrame((guaiSi + i * 3 + j) * 2, "G");
                            if (curr_guaiFrame > tf.length - 1) curr_guaiFrame = 0;
                            gh.drawImage(getSpecialImage(tf[curr_guaiFrame]), cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                            curr_guaiFrame++;

                            gh.drawImage(getSpecialImage("da_kd3.png"), cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                        } else {
                            gh.drawImage(getSpecialImage(fm.getGuaiFrame((guaiSi + i * 3 + j) * 2, "G")[0]),
                                    cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                        }
                    }
                } else {
                    if (guaiSi + i * 3 + j < 10)
                        gh.drawImage(getSpecialImage(fm.getGuaiFrame((guaiSi + i * 3 + j) * 2, "G")[0]),
                                cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                }
            }

        // Draws the scroll bar at position guaiCurr_Move of guaiAll_Move.
        Util.scrollBarWithImage(gh, scroll_L[0], scroll_L[1], 0, 0, guaiCurr_Move, guaiAll_Move,
                getSpecialImage("gd_1.png"), getSpecialImage("gd_2.png"));

        // Same wrapping and centering as the ship description, applied to the selected entry of
        // guaic.
        if (selectId == 1 && layer == 2) {
            gh.setColor(0xffffff);
            gh.setFont(font);
            int wn_x = warea[2] / fw;
            int wn_y = 4;
            int wzH = guaic[guaiSelectId].length() / wn_x;
            if (wzH * wn_x < guaic[guaiSelectId].length()) wzH++;
            String[] wzfg = new String[wzH];
            for (int i = 0; i < wzfg.length; i++) {
                if (i == wzfg.length - 1)
                    wzfg[i] = guaic[guaiSelectId].substring(i * wn_x);
                else
                    wzfg[i] = guaic[guaiSelectId].substring(i * wn_x, (i + 1) * wn_x);
            }

            for (int i = 0; i < wzfg.length; i++) {
                String line = wzfg[i];
                int x = warea[0] + (warea[2] - (fw * wn_x)) / 2;
                int y = warea[1] + (warea[3] - (font.getHeight() * wzfg.length)) / 2 + font.getHeight() * i;
                gh.drawString(line, x, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Same 3 by 3 grid as drawGuai over 18 UFOs, with frame ids offset by 30 and cells from 18 up
     * left empty; dieSi stops at 9, so the last window holds ids 9..17 in full.
     */
    private void drawDie() {
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++) {
                int cx = kz[0] + j * kz[2] / 3 + kz[2] / 3 / 2;
                int cy = kz[1] + i * kz[3] / 3 + kz[3] / 3 / 2;

                gh.drawImage(getSpecialImage("da_kd1.png"), cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                gh.drawImage(getSpecialImage("da_kd2.png"), cx, cy, Graphics.HCENTER | Graphics.VCENTER);

                if (layer == 2) {
                    // Cell index is dieSi + row * 3 + column; the selected cell animates through
                    // curr_dieFrame, wrapped first because drawMore shares the counter.
                    if (dieSi + i * 3 + j < 18) {
                        if (dieSelectId - dieSi == i * 3 + j) {
                            String[] tf = fm.getDieFrame(30 + dieSi + i * 3 + j);
                            if (curr_dieFrame > tf.length - 1) curr_dieFrame = 0;
                            gh.drawImage(getSpecialImage(tf[curr_dieFrame]), cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                            curr_dieFrame++;

                            gh.drawImage(getSpecialImage("da_kd3.png"), cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                        } else {
                            gh.drawImage(getSpecialImage(fm.getDieFrame(30 + dieSi + i * 3 + j)[0]),
                                    cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                        }
                    }
                } else {
                    if (dieSi + i * 3 + j < 18)
                        gh.drawImage(getSpecialImage(fm.getDieFrame(30 + dieSi + i * 3 + j)[0]),
                                cx, cy, Graphics.HCENTER | Graphics.VCENTER);
                }
            }

        // Draws the scroll bar at position dieCurr_Move of dieAll_Move.
        Util.scrollBarWithImage(gh, scroll_L[0], scroll_L[1], 0, 0, dieCurr_Move, dieAll_Move,
                getSpecialImage("gd_1.png"), getSpecialImage("gd_2.png"));

        // Wraps the selected UFO name from feidie into the description box, like the other tabs.
        if (layer == 2) {
            gh.setColor(0xffffff);
            gh.setFont(font);
            int wn_x = warea[2] / fw;
            int wn_y = 4;
            int wzH = feidie[dieSelectId].length() / wn_x;
            if (wzH * wn_x < feidie[dieSelectId].length()) wzH++;
            String[] wzfg = new String[wzH];
            for (int i = 0; i < wzfg.length; i++) {
                if (i == wzfg.length - 1)
                    wzfg[i] = feidie[dieSelectId].substring(i * wn_x);
                else
                    wzfg[i] = feidie[dieSelectId].substring(i * wn_x, (i + 1) * wn_x);
            }

            for (int i = 0; i < wzfg.length; i++) {
                String line = wzfg[i];
                int x = warea[0] + (warea[2] - (fw * wn_x)) / 2;
                int y = warea[1] + (warea[3] - (font.getHeight() * wzfg.length)) / 2 + font.getHeight() * i;
                gh.drawString(line, x, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }


}
