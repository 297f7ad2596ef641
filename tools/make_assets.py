#!/usr/bin/env python3
"""Writes the placeholder assets under src/main/assets/data/ (all but libgdx.png).

Run from anywhere: python3 tools/make_assets.py
Atlas sheets: each region is one plain shape in its own colour, with its word drawn in a small
built-in pixel font. Buttons that are on are green, off grey; active labels yellow, inactive dark
grey; a selected shop tab orange, the others slate. Region sizes follow the on-screen sizes (320x480
layout units; world units x 32), packed on the smallest variant of a sheet and doubled for each
larger one. Pixel (0,0) of every sheet stays transparent.
"""
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'data')

# 5x7 font: seven rows of five bits per glyph, in hex.
FONT = dict(zip('ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!+-.<>$?:/', '''
0e11111f111111 1e11111e11111e 0e11101010110e 1e11111111111e 1f10101e10101f 1f10101e101010
0e11101711110f 1111111f111111 0e04040404040e 0702020202120c 11121418141211 1010101010101f
111b1515111111 11111915131111 0e11111111110e 1e11111e101010 0e11111115120d 1e11111e141211
0f10100e01011e 1f040404040404 1111111111110e 11111111110a04 1111111515150a 11110a040a1111
11110a04040404 1f01020408101f 0e11131519110e 040c040404040e 0e11010204081f 1f02040201110e
02060a121f0202 1f101e0101110e 0608101e11110e 1f010204080808 0e11110e11110e 0e11110f01020c
04040404040004 0004041f040400 0000001f000000 00000000000c0c 02040810080402 08040201020408
040f140e051e04 0e110102040004 000c0c000c0c00 01010204081010'''.split()))
FONT[' '] = '00000000000000'

# Regions per sheet family: id, width, height (layout units), shape, colour (hex), words.
# Shapes: rect, rrect (rounded), oval, tri (pointing up), needle (gauge hand), digit.
ITENS = '''
titulo 280 96 rrect fac83c TITLE
bt_play 160 64 rrect 28aa46 PLAY
btPlayresume 160 64 rrect 28aa46 RESUME
goBtPlay 100 64 rrect 28aa46 PLAY
main_more_games 120 48 rrect 9650c8 MORE GAMES
textoGameOver 280 48 rect c83232 GAME OVER
sh_every_purchase 280 40 rect b48cdc EVERY PURCHASE
goHeig 120 28 rect e6e6f0 HEIGHT
goDrop 120 28 rect e6e6f0 DROPS
goScore 120 28 rect e6e6f0 SCORE
GoHeiMax 120 28 rect a0c8f0 BEST
main_vulcao 112 90 tri f0781e VOLCANO
goBlob 64 64 oval 3cc864
bt_rate 120 48 rrect 2878d2 RATE
sh_bt_rocket_off 96 44 rrect 374160 ROCKET
sh_bt_rocket_on 96 44 rrect f58c1e ROCKET
sh_bt_armor_off 96 44 rrect 374160 ARMOR
sh_bt_armor_on 96 44 rrect f58c1e ARMOR
sh_bt_geral_off 96 44 rrect 374160 GENERAL
sh_bt_geral_on 96 44 rrect f58c1e GENERAL
main_bt_opcoes 60 60 rrect 2878d2 OPT
main_bt_help 56 56 rrect 2878d2 HELP
main_bt_shop 56 56 rrect 2878d2 SHOP
main_bt_som 56 56 rrect 32be50 SND ON
main_bt_som_off 56 56 rrect 6e6e78 SND OFF
main_bt_musica_off 56 56 rrect 6e6e78 MUS OFF
main_bt_musica 56 56 rrect 32be50 MUS ON
main_heyzap_princ 120 48 rrect 2878d2 GAMES
main_painel 244 72 rrect 2c3e78
sh_painel_promo 300 92 rrect 603282
goPainel 300 204 rrect 2c3e78
sh_painel_itens 300 250 rrect 2c3e78
resume_label_emergency 168 48 rect fad746 ROCKET ON
resume_label_armor 168 48 rect fad746 ARMOR ON
resume_label_emergency_inactiv 168 48 rect 50505c ROCKET OFF
resume_label_armor_inactiv 168 48 rect 50505c ARMOR OFF
sh_Promotion 280 34 rect fac83c PROMOTION
sh_label_armor 280 36 rect e6e6f0 ARMOR
sh_bt_armor_1 160 44 rrect 2878d2 10 ARMOR
sh_bt_armor_2 160 44 rrect 2878d2 25 ARMOR
sh_bt_armor_3 160 44 rrect 2878d2 55 ARMOR
sh_price_armor_1 112 44 rect e6e6f0 PRICE
sh_price_armor_2 112 44 rect e6e6f0 PRICE
sh_price_armor_3 112 44 rect e6e6f0 PRICE
sh_label_emergency 280 36 rect e6e6f0 ROCKETS
sh_bt_emrR_1 160 44 rrect 2878d2 10 ROCKETS
sh_bt_emrR_2 160 44 rrect 2878d2 25 ROCKETS
sh_bt_emrR_3 160 44 rrect 2878d2 55 ROCKETS
sh_price_emrR_1 112 44 rect e6e6f0 PRICE
sh_price_emrR_2 112 44 rect e6e6f0 PRICE
sh_price_emrR_3 112 44 rect e6e6f0 PRICE
sh_remove_ads 200 52 rrect c83232 REMOVE ADS
GoBtRate 180 64 rrect 2878d2 RATE
sh_bt_DoubXCapacity 280 64 rrect 2878d2 2X CAPACITY
sh_bt_DoubXCollection 280 64 rrect 2878d2 2X DROPS
GetReady 200 40 rect fac83c GET READY
gr1 56 56 oval fac83c 1
gr2 56 56 oval fac83c 2
gr3 56 56 oval fac83c 3
newRecord 160 36 rect c83232 NEW RECORD
sh_bt_armor_geral 280 42 rrect 3b5998 LIKE
sh_bt_emrR_geral 280 42 rrect dd4b39 SHARE
sh_bt_Rate_geral 280 64 rrect 2878d2 RATE
'''

ELEMENTOS = '''
blob_sub_direita_1 32 32 oval 3cc85a
blob_sub_direita_2 32 32 oval 32aa4b
blob_sub_esquerda_1 32 32 oval 3cc88c
blob_sub_esquerda_2 32 32 oval 32aa78
blobElectric1 38 38 oval faf050
blobElectric2 38 38 oval dcdc3c
blobElectric3 38 38 oval ffffa0
cintos 35 35 rect 8c5a28
blob_cair_1 32 32 oval 64c83c
blob_cair_2 32 32 oval 50aa32
blob_tocado_1 32 32 oval e65a5a
blob_tocado_2 32 32 oval c84646
blob_highspeed_1 32 32 oval 78e678
blob_highspeed_2 32 32 oval 64c864
blob_1 32 32 oval 46d264
blob_2 32 32 oval 3cbe5a
plataforma_baixa_nr 64 29 rect 96643c
alien_1 64 64 oval c83cc8
alien_2 64 64 oval b432b4
alien_3 64 64 oval dc50dc
alien_4 64 64 oval a028a0
alien_5 64 64 oval f064f0
plataforma_alta_nr 64 29 rect 7850c8
plataforma_baixa_metd 32 29 rect b48246
plataforma_alta_metd 32 29 rect 966ee6
plataforma_chamuscada 64 29 rect 463c3c
vulcao_normal 51 43 tri f0781e
vulcao_geizer 51 43 tri 3cbee6
drop_b_1 32 32 oval 78befa
drop_b_2 32 32 oval 64aae6
drop_b_3 32 32 oval 8cd2ff
drop_r_1 32 32 oval f07878
drop_r_2 32 32 oval dc6464
drop_r_3 32 32 oval ff8c8c
drop_d_1 32 32 oval 283cb4
drop_d_2 32 32 oval 1e32a0
drop_d_3 32 32 oval 3250c8
drop_c_1 32 32 oval 9696a0
drop_c_2 32 32 oval 82828c
drop_c_3 32 32 oval aaaab4
drop_e_1 32 32 oval e6e6c8
drop_e_2 32 32 oval d2d2b4
drop_e_3 32 32 oval f0f0dc
TripletLv1_1 32 32 oval 3cdcdc
TripletLv1_2 32 32 oval 28c8c8
TripletLv1_3 32 32 oval 50f0f0
TripletLv2_1 32 32 oval f0a03c
TripletLv2_2 32 32 oval dc8c28
TripletLv2_3 32 32 oval ffb450
TripletLv3_1 32 32 oval f050a0
TripletLv3_2 32 32 oval dc3c8c
TripletLv3_3 32 32 oval ff64b4
caixabum 32 32 rect a01e1e !
vulcao_alto 51 43 tri dc281e
mostrador1 64 64 oval 28283a
mostrador2 64 64 oval 32be50
mostrador3 64 64 needle f0f0f0
bt_paused 64 64 rrect 2878d2 PAUSE
jg_tapScreen 200 32 rect f5f5fa TAP SCREEN
jg_mao 48 48 oval f0be96
spaceShip 64 32 oval a0aabe
jgLv2 64 32 rect fac83c LV 2
extraArmor 32 32 rrect c8c8d2 +A
extraEmergencyRocket 32 32 rrect f58c1e +R
rocketLv1 32 32 rect f0a03c R1
rocketLv2 32 32 rect f07828 R2
rocketLv3 32 32 rect dc5014 R3
Ballons 32 32 oval ff78b4
rocketBreaking 32 32 rect 964614
armadura 64 64 rrect c8c8d2 ARMOR
faquir 32 32 tri 8c8c96
''' + ''.join('nr%d 15 24 digit ffffff %d\n' % (i, i) for i in range(10)) + \
    ''.join('nr%d_e 15 24 digit fad746 %d\n' % (i, i) for i in range(10)) + '''
jg_bt_armour 64 64 rrect 32be50 ARMOR ON
jg_bt_emergency 64 64 rrect 32be50 ROCKET ON
jg_bt_armour_OFF 64 64 rrect 6e6e78 ARMOR OFF
jg_bt_emergency_OFF 64 64 rrect 6e6e78 ROCKET OFF
regua 16 240 rect dcdce6
regua_red 16 240 rect dc3232
EmergencyRocket 64 64 rrect f58c1e ROCKET
empty 48 20 rect dc3232 EMPTY
emergencyRocketText 200 36 rect fac83c EMERGENCY ROCKET
armorProtectionText 200 36 rect c8c8d2 ARMOR PROTECTION
2xdrop 48 26 rect 78befa 2X DROP
2xcontainer 48 26 rect 32be50 2X CAP
'''

FUNDO_ELEMENTOS = '''
nuvem1 96 48 oval f0f0fa
nuvem2 80 40 oval dcdce6
nuvem3 64 32 oval e6e6f0
nuvem4 112 56 oval d2d2dc
Montanha 384 240 tri 285a32
chao 320 64 rect 5a4628
solVermelho1 64 64 oval dc3c3c
solVermelho2 32 32 oval f05050
solVerde1 64 64 oval 3cc83c
solVerde2 32 32 oval 50dc50
solCinzento1 64 64 oval 8c8c96
solCinzento2 32 32 oval a0a0aa
solAmarelo1 64 64 oval f0d23c
solAmarelo2 32 32 oval fadc50
solAmarelo3 16 16 oval ffe664
sym1 64 64 tri 6478c8
sym2 32 32 rect 8c64c8
sym3 64 64 tri 50a0c8
sym4 32 32 rect c86496
sym5 64 64 tri 64b48c
sym6 32 32 rect b4a050
sym7 16 16 rect c8c8c8
sym8 64 32 rect 7896dc
sym9 32 32 tri dc8c64
'''

OUTROS = '''
help1 288 300 rrect e6e6f0 HELP 1
help2 288 300 rrect e6e6f0 HELP 2
help3 288 300 rrect e6e6f0 HELP 3
help4 288 300 rrect e6e6f0 HELP 4
help_left 80 80 rrect 2878d2 PREV
blob_help 80 80 oval 3cc864
help_right 80 80 rrect 2878d2 NEXT
bt_fechar 56 44 rrect c83232 CLOSE
tiltesquerdo 56 56 rrect 2878d2 LEFT
tiltdireito 56 56 rrect 2878d2 RIGHT
telemovel 56 56 rrect 50505c PHONE
tilttocontrol 200 28 rect fac83c TILT TO CONTROL
'''

OUTROS_2 = '''
help5 288 300 rrect e6e6f0 HELP 5
help6 288 300 rrect e6e6f0 HELP 6
helpplate 228 90 rect e6e6f0 PLATFORM TIP
helprocket 228 96 rect e6e6f0 ROCKET TIP
'''

SPLASH = '''
fundo 320 480 rect 141c40
titulo 280 120 rrect fac83c TITLE
byEvtaRio 240 44 rect e6e6f0 CREDITS
''' + ''.join('text%d 280 40 rect a0c8f0 TEXT %d\n' % (i, i) for i in range(1, 7))

FUNDO2 = ''.join('fnd%d 320 487 rect %s\n' % (i + 1, c) for i, c in
                 enumerate('5aa0e6 3c82d2 2864b4 1e4690 14286a 0a0a28'.split()))

# Plain fills that only get stretched: drawn at a lower resolution to leave room for the rest.
LOWRES = {'main_painel', 'sh_painel_promo', 'goPainel', 'sh_painel_itens', 'Montanha', 'chao', 'fundo'}

# (regions, file names of the variants, largest first, and the largest sheet's size)
SHEETS = [
    ('fundo_1 320 480 rect 141c40\n', ['assets_fundo_1'], 512),
    (FUNDO2, ['assets_fundo2', 'assets_fundo2_512'], 1024),
    (OUTROS, ['assets_outros_1024', 'assets_outros_512'], 1024),
    (OUTROS_2, ['assets_outros_2_1024', 'assets_outros_2_512'], 1024),
    (FUNDO_ELEMENTOS, ['assets_elementos_fundo', 'assets_elementos_fundo_512'], 1024),
    (SPLASH, ['assets_spl_512'], 512),
    (ITENS, ['assets_itens_base_1024', 'assets_itens_base_512', 'assets_itens_base_256'], 1024),
    (ELEMENTOS, ['assets_elementos_1024', 'assets_elementos_512', 'assets_elementos_256'], 1024),
]

# screens.mxml: every screen is a 320x480 frame at (0,0); items are x y width height in it
# (y down from the top). Items of one screen shown together do not overlap; ecr2's bottom row
# (options, panel, sound, music, help, shop) and its title are shared by the pause (ecr6) and game
# over (ecr9) screens, which keep clear of them.
SCREENS = '''
ecr1 spl_titulo 20 120 280 120, spl_byEvtaRio 40 400 240 44
ecr2 titulo 20 16 280 96, main_alien 256 124 48 48, btPlay 80 206 160 64, main_vulcao 24 300 112 90,
 main_more_games 176 290 120 48, bt_rate 176 346 120 48, bt_high_score 140 300 32 28,
 bt_help 140 332 32 28, bt_som 140 364 32 28, main_bt_opcoes 8 410 60 60, main_painel 72 404 244 72,
 main_bt_som 80 412 56 56, main_bt_musica 138 412 56 56, main_bt_help 196 412 56 56,
 main_bt_shop 254 412 56 56
ecr3 newRecord 84 70 160 36, GetReady 60 206 200 40, gr3 72 250 56 56, gr2 132 250 56 56,
 gr1 192 250 56 56
ecr4 jg_bt_paused 256 0 64 64, jg_Icon_Topo 200 8 48 48, jg_mostrador 8 36 64 64,
 empty1 76 44 48 20, empty2 128 44 48 20, 2xdrop 8 106 48 26, 2xcontainer 8 136 48 26,
 armadura_anim 72 120 64 64, EmergencyRocket 184 120 64 64, jg_tapScreen 60 312 200 32,
 jg_mao 136 348 48 48, jg_tapScreen_2 60 312 200 32, jg_mao_2 136 348 48 48,
 jg_tapScreen_3 60 312 200 32, jg_mao_3 136 348 48 48, regua 296 120 16 240,
 indicadorRegua 292 336 24 24, jg_bt_emergency 8 408 64 64, jg_bt_armour 248 408 64 64
ecr5 tilttocontrol 60 112 200 28, tiltesquerdo 60 146 56 56, telemovel 132 146 56 56,
 tiltdireito 204 146 56 56, emergencyRocketText 60 206 200 36, armorProtectionText 60 246 200 36
ecr6 btPlayresume 80 130 160 64, jg_bt_emergencyOnOff 40 216 64 64,
 resume_label_emergency 112 224 168 48, jg_bt_armourOnOff 40 300 64 64,
 resume_label_armor 112 308 168 48
ecr7 helpplate 62 112 228 90, helprocket 62 206 228 96
ecr9 textoGameOver 20 8 280 48, goAlien 272 60 36 36, goPainel 10 112 300 204,
 goPainel_peq 10 112 300 204, GoBtRate 16 326 180 64, goBtPlay 204 326 100 64,
 goBtPlay_grande 16 326 288 64
ecr10 sh_painel_promo 10 8 300 92, sh_Promotion 20 14 280 34, sh_every_purchase 20 54 280 40,
 sh_bt_rocket 10 108 96 44, sh_bt_armor 112 108 96 44, sh_bt_geral 214 108 96 44,
 sh_painel_itens 10 160 300 250, goPainel_pq_shop 10 160 300 250, sh_label_armor 20 166 280 36,
 sh_bt_armor_1 20 210 160 44, sh_price_armor_1 188 210 112 44, sh_bt_armor_2 20 260 160 44,
 sh_price_armor_2 188 260 112 44, sh_bt_armor_3 20 310 160 44, sh_price_armor_3 188 310 112 44,
 sh_bt_armor_geral 20 362 280 42, sh_remove_ads 60 418 200 52
ecr11 sh_label_emergency 20 166 280 36, sh_bt_emrR_1 20 210 160 44, sh_price_emrR_1 188 210 112 44,
 sh_bt_emrR_2 20 260 160 44, sh_price_emrR_2 188 260 112 44, sh_bt_emrR_3 20 310 160 44,
 sh_price_emrR_3 188 310 112 44, sh_bt_emrR_geral 20 362 280 42
ecr12 sh_bt_DoubXCapacity 20 170 280 64, sh_bt_DoubXCollection 20 250 280 64,
 sh_bt_RatePlay 20 330 280 64
ecr13 bt_fechar 256 8 56 44, help1 16 60 288 300, help_left 16 380 80 80, blob_help 120 380 80 80,
 help_right 224 380 80 80
ecr14 help2 16 60 288 300
ecr15 help3 16 60 288 300
ecr16 help4 16 60 288 300
ecr17 crdtitulo 20 16 280 80, text1 20 108 280 40, text2 20 156 280 40, text3 20 204 280 40,
 text4 20 252 280 40, text5 20 300 280 40, text6 20 348 280 40, crdbyEvtaRio 40 410 240 44
'''
# Generated rows: the game-over results (label, then seven digits on goPainel) and the HUD counters.
ROWS = {'ecr9': [], 'ecr4': []}
for _i, (_label, _digits) in enumerate([('goHeig', 'goHei'), ('GoHeiMax', 'goHeiMax'), ('goDrop', 'goDrop'),
                                        ('goDropMax', 'goDropMax'), ('goScore', 'goScore'),
                                        ('goScoreMax', 'goScoreMax')]):
    ROWS['ecr9'].append('%s 16 %d 120 28' % (_label, 118 + 33 * _i))
    ROWS['ecr9'] += ['%s_ch%d %d %d 20 28' % (_digits, j + 1, 150 + 22 * j, 118 + 33 * _i) for j in range(7)]
ROWS['ecr4'] += ['scrchr%d %d 8 15 24' % (j + 1, 8 + 16 * j) for j in range(9)]
ROWS['ecr4'] += ['emrRchr%d %d 436 14 22' % (j + 1, 76 + 14 * j) for j in range(3)]
ROWS['ecr4'] += ['Armorchr%d %d 436 14 22' % (j + 1, 202 + 14 * j) for j in range(3)]

# Particle effects (libGDX 1.10.0 format), values in 320x480 units:
# name: (duration ms, max count, emission/s, life ms, scale, velocity, angle low-high, tint)
EFFECTS = {
    'blobpluft.p': (300, 20, 60, 400, 12, 64, (250, 290), (0.9, 0.95, 1.0)),
    'explosaodropletAzul.p': (400, 20, 50, 500, 16, 80, (0, 360), (0.47, 0.75, 0.98)),
    'explosao_d_vermelho_claro.p': (400, 20, 50, 500, 16, 80, (0, 360), (0.94, 0.47, 0.47)),
    'explosao_d_azul_escuro.p': (400, 20, 50, 500, 16, 80, (0, 360), (0.16, 0.24, 0.7)),
    'explosao_d_cinzento.p': (400, 20, 50, 500, 16, 80, (0, 360), (0.6, 0.6, 0.63)),
    'explsaomsg.p': (400, 20, 50, 500, 16, 96, (0, 360), (0.98, 0.84, 0.27)),
    'fogo.p': (1000, 30, 30, 600, 20, 64, (75, 105), (0.94, 0.47, 0.12)),
    'fogo_red': (1000, 30, 30, 600, 24, 96, (75, 105), (0.86, 0.16, 0.12)),
    'geizer1.p': (1000, 30, 30, 700, 16, 128, (85, 95), (0.24, 0.75, 0.9)),
    'explosao_mina1.p': (500, 30, 60, 600, 24, 96, (0, 360), (1.0, 0.55, 0.1)),
}
PARTICLE_IMAGE = 'particle.png'

SOUNDS = '''som_m__music som_j som_hj som_drp1 som_drp2 som_drp3 som_drp4 som_click som_electric
som_armaduravermelha som_faquir som_jactoblob som_naveespacial sons_mina_explosao som_jacto
som_jet_21 som_jet_26 som_jet_30 som_vulcao som_alien som_baloes som_go som_m_s_1 som_m_s_2
som_m_s_bakara som_m_s_haaaaaa som_queda_1 som_queda_2 som_queda_3 som_s_c_1 som_s_c_2 som_s_c_3
som_s_c_4 som_s_c_5 som_s_c_6 som_s_c_opa som_s_l_1 som_s_l_2 som_s_l_iaiiii som_s_l_risolongo
som_tap_erro_1 som_tap_erro_2 som_tap_erro_3 som_ufo_ganha_1 som_ufo_ganha_2 som_ufo_perde_1
som_ufo_perde_2 som_gr321'''.split()


def write(name, data):
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(data.encode('ascii') if isinstance(data, str) else data)


def png(w, h, rgba):
    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    rows = b''.join(b'\0' + bytes(rgba[y * w * 4:(y + 1) * w * 4]) for y in range(h))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def parse(table):
    out = []
    for p in map(str.split, table.strip().splitlines()):
        if not p:
            continue
        out.append((p[0], int(p[1]), int(p[2]), p[3], tuple(bytes.fromhex(p[4])), ' '.join(p[5:])))
    return out


def splits(text):
    """Ways to break text into lines at spaces: one line, then two, then one word a line."""
    words = text.split()
    ways = [[text]]
    for i in range(1, len(words)):
        ways.append([' '.join(words[:i]), ' '.join(words[i:])])
    if len(words) > 2:
        ways.append(words)
    return ways


def inner(shape, w, h):
    """Box (x, y, w, h) inside a shape where its words go."""
    if shape == 'oval':
        return w * 0.15, h * 0.15, w * 0.7, h * 0.7
    if shape == 'tri':
        return w * 0.28, h * 0.5, w * 0.44, h * 0.46
    pad = max(1, min(w, h) // (5 if shape == 'rrect' else 8))
    return pad, pad, w - 2 * pad, h - 2 * pad


def text_fit(text, box_w, box_h):
    """Largest scale (and its lines) at which text fits the box; scale 0 when it does not."""
    best = (0, [text])
    for lines in splits(text):
        tw = max(len(l) for l in lines) * 6 - 1
        th = len(lines) * 8 - 1
        s = int(min(box_w // tw, box_h // th))
        if s > best[0]:
            best = (s, lines)
    return best


def base_size(r, k):
    rid, w, h, shape, col, text = r
    f = k * (0.35 if rid in LOWRES else 1.0)
    w, h = max(3, round(w * f)), max(3, round(h * f))
    if shape == 'digit':
        return max(w, 7), max(h, 9)
    while text and text_fit(text, *inner(shape, w, h)[2:])[0] < 1:
        if w * 1.0 / h < 1.5 * r[1] / r[2]:
            w += 1
        else:
            h += 1
    return w, h


def pack(regions, k, size):
    """Skyline packing (tallest first, each at its lowest spot) from (2,2) with a 2-pixel gap;
    None when it does not fit."""
    sizes = {r[0]: base_size(r, k) for r in regions}
    sky = [2] * size
    place = {}
    for r in sorted(regions, key=lambda r: (-sizes[r[0]][1], -sizes[r[0]][0])):
        w, h = sizes[r[0]]
        spots = [(max(sky[x:x + w + 2]), x) for x in range(2, size - w - 1)]
        if not spots:
            return None
        y, x = min(spots)
        if y + h + 2 > size:
            return None
        place[r[0]] = (x, y, w, h)
        sky[x:x + w + 2] = [y + h + 2] * (w + 2)
    return place


def draw_text(buf, size, x0, y0, lines, s, col):
    for li, line in enumerate(lines):
        for ci, ch in enumerate(line):
            rows = bytes.fromhex(FONT.get(ch, FONT['?']))
            for ry, bits in enumerate(rows):
                for rx in range(5):
                    if bits & (16 >> rx):
                        for yy in range(s):
                            py = y0 + (li * 8 + ry) * s + yy
                            off = (py * size + x0 + (ci * 6 + rx) * s) * 4
                            buf[off:off + 4 * s] = bytes(col + (255,)) * s


def draw_region(buf, size, r, x, y, w, h):
    rid, _, _, shape, col, text = r
    px = bytes(col + (255,))
    if shape == 'digit':
        s = max(1, min((w - 2) // 5, (h - 2) // 7))
        tx, ty = x + (w - 5 * s) // 2, y + (h - 7 * s) // 2
        for dx, dy in ((-1, 0), (1, 0), (0, -1), (0, 1)):
            draw_text(buf, size, tx + dx, ty + dy, [text], s, (20, 20, 20))
        draw_text(buf, size, tx, ty, [text], s, col)
        return
    rad = min(w, h) // 5
    for j in range(-1, h + 1):
        if shape == 'rect':
            # one pixel of bleed into the gap keeps linear filtering from fading the edges
            off = ((y + j) * size + x - 1) * 4
            buf[off:off + 4 * (w + 2)] = px * (w + 2)
            continue
        if j < 0 or j >= h:
            continue
        for i in range(w):
            cx, cy = i + 0.5, j + 0.5
            if shape == 'oval':
                inside = ((cx - w / 2) / (w / 2)) ** 2 + ((cy - h / 2) / (h / 2)) ** 2 <= 1
            elif shape == 'tri':
                inside = abs(cx - w / 2) <= (w / 2) * cy / h
            elif shape == 'needle':
                inside = abs(cx - w / 2) <= max(1, w // 12) / 2 + 0.01 and h * 0.08 <= cy <= h / 2
            else:
                ex = max(rad - cx, cx - (w - rad), 0)
                ey = max(rad - cy, cy - (h - rad), 0)
                inside = ex * ex + ey * ey <= rad * rad
            if inside:
                off = ((y + j) * size + x + i) * 4
                buf[off:off + 4] = px
    if text:
        bx, by, bw, bh = inner(shape, w, h)
        s, lines = text_fit(text, bw, bh)
        s = max(1, s)
        tw, th = max(len(l) for l in lines) * 6 * s - s, len(lines) * 8 * s - s
        lum = 0.3 * col[0] + 0.59 * col[1] + 0.11 * col[2]
        draw_text(buf, size, x + int(bx + (bw - tw) / 2), y + int(by + (bh - th) / 2), lines, s,
                  (20, 20, 20) if lum > 140 else (255, 255, 255))


def make_sheets():
    for table, names, largest in SHEETS:
        regions = parse(table)
        smallest = largest >> (len(names) - 1)
        k = 2.0 * smallest / 1024
        while True:
            place = pack(regions, k, smallest)
            if place:
                break
            k *= 0.97
        for v, name in enumerate(names):
            m = largest // smallest >> v
            size = smallest * m
            buf = bytearray(size * size * 4)
            lines = ['<atlas image="%s.png">' % name]
            for r in regions:
                x, y, w, h = [c * m for c in place[r[0]]]
                draw_region(buf, size, r, x, y, w, h)
                lines.append('<region id="%s" x="%d" y="%d" width="%d" height="%d"/>' % (r[0], x, y, w, h))
            assert buf[3] == 0
            write(name + '.png', png(size, size, buf))
            write(name + '.mxml', '\n'.join(lines + ['</atlas>', '']))


def make_screens():
    lines = ['<screens>']
    for block in SCREENS.replace(',\n', ', ').strip().splitlines():
        screen, items = block.split(' ', 1)
        lines.append('<screen id="%s" x="0" y="0" width="320" height="480"/>' % screen)
        for item in items.split(',') + ROWS.get(screen, []):
            p = item.split()
            lines.append('<item id="%s" x="%s" y="%s" width="%s" height="%s"/>' % tuple(p))
    write('screens.mxml', '\n'.join(lines + ['</screens>', '']))


def ranged(low, high, extra=''):
    return ('lowMin: 0.0\nlowMax: 0.0\nhighMin: %.1f\nhighMax: %.1f\nrelative: false\n'
            'scalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n%s' % (low, high, extra))


def make_particles():
    for name, (dur, count, emission, life, scale, speed, angle, tint) in EFFECTS.items():
        p = [name.split('.')[0], '- Delay -', 'active: false', '- Duration -',
             'lowMin: %.1f\nlowMax: %.1f' % (dur, dur), '- Count -', 'min: 0\nmax: %d' % count,
             '- Emission -', ranged(emission, emission).rstrip(), '- Life -',
             ranged(life / 2, life, 'independent: false').rstrip(),
             '- Life Offset -', 'active: false\nindependent: false', '- X Offset -', 'active: false',
             '- Y Offset -', 'active: false', '- Spawn Shape -', 'shape: point',
             '- Spawn Width -', ranged(0, 0).rstrip(), '- Spawn Height -', ranged(0, 0).rstrip(),
             '- X Scale -', ranged(scale / 2, scale).rstrip(), '- Y Scale -', 'active: false',
             '- Velocity -', 'active: true\n' + ranged(speed / 2, speed).rstrip(),
             '- Angle -', 'active: true\n' + ranged(*angle).rstrip(),
             '- Rotation -', 'active: false', '- Wind -', 'active: false', '- Gravity -', 'active: false',
             '- Tint -', 'colorsCount: 3\ncolors0: %s\ncolors1: %s\ncolors2: %s\ntimelineCount: 1\ntimeline0: 0.0' % tint,
             '- Transparency -', 'lowMin: 0.0\nlowMax: 0.0\nhighMin: 1.0\nhighMax: 1.0\nrelative: false\n'
             'scalingCount: 2\nscaling0: 1.0\nscaling1: 0.0\ntimelineCount: 2\ntimeline0: 0.0\ntimeline1: 1.0',
             '- Options -', 'attached: false\ncontinuous: false\naligned: false\nadditive: true\nbehind: false',
             '- Image Paths -', PARTICLE_IMAGE]
        write(name, '\n'.join(p) + '\n')
    # a 32x32 white dot whose alpha falls off towards the rim
    buf = bytearray(32 * 32 * 4)
    for j in range(32):
        for i in range(32):
            d = (((i - 15.5) ** 2 + (j - 15.5) ** 2) ** 0.5) / 16
            buf[(j * 32 + i) * 4:(j * 32 + i) * 4 + 4] = bytes((255, 255, 255, max(0, int(255 * (1 - d)))))
    write(PARTICLE_IMAGE, png(32, 32, buf))


def make_sounds():
    # Ten silent MPEG-1 Layer III frames (mono, 32 kbit/s, 48 kHz, 96 bytes each, 0.24 s): the
    # header, then zeroed side info and main data.
    frame = b'\xff\xfb\x14\xc4' + bytes(92)
    for name in SOUNDS:
        write(name + '.mp3', frame * 10)


if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    make_sheets()
    make_screens()
    make_particles()
    make_sounds()
