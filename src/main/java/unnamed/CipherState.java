/*
 * Plain mutable holder of 64-bit words for the bitsliced round code, with no methods: the round
 * classes read and overwrite its package-private fields directly, so one instance carries the
 * whole working state from step to step. Being long, each word holds 64 copies side by side.
 * Fields start at zero as Java defaults, and nothing here resets them, so a reused instance keeps
 * whatever the last round left. There is no locking, so one instance must not be worked on by two
 * threads at once.
 */
package unnamed;

/**
 * The words that BitsliceRound (slice*), BitsliceSboxRound (lane*) and BitslicedRound (w*) read
 * and rewrite in place. Each bit position of a word is one independent copy of the circuit.
 */
final class CipherState {
    /**
     * Words of the slice* set. The numbering skips some indexes, for example 12, 30, 43, 83 and
     * 148, so the names are not a dense range; code refers to each word by its exact name and
     * cannot loop over them.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10,
        slice11, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21,
        slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice31, slice32,
        slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42,
        slice44, slice45, slice47, slice48, slice49, slice50, slice52, slice53, slice54, slice56,
        slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64, slice65, slice66,
        slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74, slice75, slice76,
        slice77, slice78, slice79, slice80, slice81, slice82, slice84, slice85, slice86, slice87,
        slice88, slice89, slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98,
        slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107,
        slice108, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117,
        slice118, slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126,
        slice127, slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135,
        slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144,
        slice145, slice146, slice147, slice149, slice150, slice151, slice152, slice153, slice154,
        slice155, slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164;
    /**
     * Words of the lane* set, also with gaps such as 21, 24, 42, 44, 83 and 84. A step that reads
     * a lane word gets either what an earlier step wrote or the zero default.
     */
    long lane0, lane1, lane2, lane3, lane4, lane5, lane6, lane7, lane8, lane9, lane10, lane11,
        lane12, lane13, lane14, lane15, lane16, lane17, lane18, lane19, lane20, lane22, lane23,
        lane25, lane26, lane27, lane28, lane29, lane30, lane31, lane32, lane33, lane34, lane35,
        lane36, lane37, lane38, lane39, lane40, lane41, lane43, lane45, lane46, lane47, lane48,
        lane49, lane50, lane51, lane52, lane53, lane54, lane55, lane56, lane57, lane58, lane59,
        lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67, lane68, lane69, lane70,
        lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79, lane80, lane81,
        lane82, lane85, lane86, lane87, lane88, lane89, lane91, lane92, lane93, lane94, lane95,
        lane96, lane97, lane98, lane99, lane100, lane101, lane102, lane103, lane104, lane105,
        lane106, lane107, lane108, lane110, lane111, lane112, lane113, lane114, lane115, lane116,
        lane118, lane119, lane120, lane121, lane122, lane123, lane124, lane125, lane126, lane127,
        lane128, lane129, lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137,
        lane138, lane139, lane140, lane141, lane142, lane143, lane144, lane145, lane146, lane147,
        lane149, lane150, lane151, lane152, lane153, lane154, lane155, lane157, lane158, lane159,
        lane160, lane161, lane162, lane163, lane164;
    /**
     * Words of the w* set: w1 to w182 with no gaps and no w0, 182 in all, each read and written by
     * name.
     */
    long w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20,
        w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38,
        w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56,
        w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74,
        w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92,
        w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108,
        w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123,
        w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138,
        w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152, w153,
        w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167, w168,
        w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182;
}
